/*
 * Singleton front for OrcamentoItemBO that adds two item operations. Inactivation first removes
 * every unpaid Lancamento tied to the item through LancamentoSingleton, then flags the item
 * inactive with the current time and the professional, and persists it. The executed total sums
 * approved, finished items net of their apportioned discount.
 */
package br.com.melrator.orcamento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.lancamento.LancamentoSingleton;
import br.com.melrator.odonto.entity.Lancamento;
import br.com.melrator.odonto.entity.OrcamentoItem;
import br.com.melrator.odonto.entity.PlanoTratamento;
import br.com.melrator.odonto.entity.Profissional;
import br.com.melrator.orcamento.bo.OrcamentoItemBO;
import br.com.melrator.profissional.ProfissionalSingleton;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OrcamentoItemSingleton extends SingletonController<OrcamentoItemBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;

	private static OrcamentoItemSingleton INSTANCE;

	public OrcamentoItemSingleton() {
		this.setClazz(OrcamentoItemBO.class);
	}

	/**
	 * Created lazily on the first call; later calls return the same instance.
	 */
	public static OrcamentoItemSingleton getInstance() {
		if (INSTANCE == null){
			INSTANCE = new OrcamentoItemSingleton();
		}

		return INSTANCE;
	}

	public boolean inativaOrcamentoItem(OrcamentoItem orcamentoItem, Long idProfissional) throws Exception {
		Profissional profissional = ProfissionalSingleton.getInstance().getBo().find(idProfissional);
		return inativaOrcamentoItem(orcamentoItem, profissional);
	}

	public boolean inativaOrcamentoItem(OrcamentoItem orcamentoItem, Profissional profissional) throws Exception {
		// Lancamentos whose status equals "Pago" are kept; all others are removed in the
		// professional's name before the item itself is changed.
		for (Lancamento l : LancamentoSingleton.getInstance().getBo().listLancamentosFromOrcamentoItem(orcamentoItem)) {

			if (!l.getStatus().equals("Pago")) {
				LancamentoSingleton.getInstance().getBo().remove(l, profissional.getId());
			}

		}

		orcamentoItem.setAtivo(false);
		orcamentoItem.setDataAlteracaoStatus(new Date());
		orcamentoItem.setAlteradoPor(profissional);

		return getBo().persist(orcamentoItem);
	}

	/**
	 * Sums valor minus descontoRateio over getOIAprovadoFromPT; for example, items of 100 with a
	 * discount of 10 and 50 with a discount of 0 give 140. A null or empty list yields zero.
	 */
	public BigDecimal getTotalExecutadoFromPT(PlanoTratamento pt) {
		BigDecimal total = BigDecimal.ZERO;

		List<OrcamentoItem> ois = getBo().getOIAprovadoFromPT(pt);

		if (ois != null && !ois.isEmpty()) {
			for (OrcamentoItem oi : ois) {
				total = total.add(oi.getValor().subtract(oi.getDescontoRateio()));
			}
		}

		return total;
	}

}
