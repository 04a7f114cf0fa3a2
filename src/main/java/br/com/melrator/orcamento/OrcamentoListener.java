/*
 * JPA entity listener for Orcamento. On load it fills in the version number when it is missing.
 * Before an update of an unapproved orcamento, it saves a copy of the orcamento returned by find,
 * with its items and planning rows, as an inactive version that is linked to the orcamento being
 * updated. Failures are logged and swallowed, so the load or update still goes on.
 */
package br.com.melrator.orcamento;

import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.Orcamento;
import br.com.melrator.odonto.entity.OrcamentoItem;
import br.com.melrator.odonto.entity.OrcamentoPlanejamento;

import java.math.BigDecimal;

import javax.persistence.PostLoad;
import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;

public class OrcamentoListener {

	@PrePersist
	public void orcamentoPrePersist(Orcamento orcamento) {

	}

	@PostPersist
	public void orcamentoPostPersist(Orcamento orcamento) {

	}

	@PostLoad
	public void orcamentoPostLoad(Orcamento orcamento) {
		try {
			// Version rows (versao "S") that already carry nVersao keep it; all others get their
			// number from findVersaoOrcamento.
			if (orcamento.getnVersao() == null || !"S".equals(orcamento.getVersao())) {
				orcamento.setnVersao(OrcamentoSingleton.getInstance().getBo().findVersaoOrcamento(orcamento).intValue());
			}
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog(e);
		}
	}

    @PreUpdate
	public void orcamentoPreUpdate(Orcamento orcamento) {

		if (orcamento.isAprovado())
			return;

		try {

			BigDecimal nextVersao = OrcamentoSingleton.getInstance().getBo().findNextVersaoOrcamento(orcamento);

			Orcamento orcamentoEmBanco = OrcamentoSingleton.getInstance().getBo().find(orcamento);

			// Ids are reset to 0 and each child is re-pointed at the copy, so the copy is
			// persisted with its own children, separate from the orcamento being updated.
			orcamentoEmBanco.setId(0L);
			orcamentoEmBanco.setVersao("S");
			orcamentoEmBanco.setAtivo(false);
			orcamentoEmBanco.setnVersao(nextVersao.intValue());
			orcamentoEmBanco.setOrcamentoOriginal(orcamento);

			for (OrcamentoItem oi : orcamentoEmBanco.getItens()) {
				oi.setId(0L);
				oi.setOrcamento(orcamentoEmBanco);

                oi.getOrigemProcedimento().setId(0L);
                oi.getOrigemProcedimento().setOrcamentoItem(oi);
			}

			for (OrcamentoPlanejamento op : orcamentoEmBanco.getPlanejamento()) {
				op.setId(0L);
				op.setOrcamento(orcamentoEmBanco);
			}

			OrcamentoSingleton.getInstance().getBo().persist(orcamentoEmBanco);

		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog(e);
		}
	}

	@PostUpdate
	public void orcamentoPostUpdate(Orcamento orcamento) {

	}

	@PreRemove
	public void orcamentoPreRemove(Orcamento orcamento) {

	}

	@PostRemove
	public void orcamentoPostRemove(Orcamento orcamento) {

	}

}
