/*
 * Reads entries of the Odonto unit. Besides the inherited save, find and remove, it lists the
 * entries reached from a budget item through its billing links to an invoice.
 */
package br.com.melrator.lancamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.Lancamento;
import br.com.melrator.odonto.entity.OrcamentoItem;

import java.util.List;

import javax.persistence.Query;

public class LancamentoBO extends BO<Lancamento> {

	private static final long serialVersionUID = 1L;

	public LancamentoBO() {
		super("Odonto");
		setClazz(Lancamento.class);
	}

	/**
	 * The entries of the invoice that the item is billed on.
	 */
	public List<Lancamento> listLancamentosFromOrcamentoItem(OrcamentoItem orcamentoItem) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT l FROM OrcamentoItem o ");
		// Goes from the item to its FaturaItem, then to that item's parent FaturaItem, and only
		// then to the invoice; these path joins are inner joins, so a missing link at any step
		// yields no rows.
		sb.append("JOIN o.faturaItem.faturaItem.fatura.lancamentos l ");
		sb.append("WHERE o = :orcamentoItem ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("orcamentoItem", orcamentoItem);
		return castCollection(query.getResultList(), Lancamento.class);
	}
}
