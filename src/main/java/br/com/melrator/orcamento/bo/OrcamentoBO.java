package br.com.melrator.orcamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.Orcamento;

import java.math.BigDecimal;

import javax.persistence.Query;

public class OrcamentoBO extends BO<Orcamento> {

	private static final long serialVersionUID = 1L;

	public OrcamentoBO() {
		super("Odonto");
		this.setClazz(Orcamento.class);
	}

	/**
	 * The version the budget shows: one more than the version copies it has.
	 */
	public BigDecimal findVersaoOrcamento(Orcamento orcamento) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(o) FROM Orcamento o ");
		sb.append("WHERE o.orcamentoOriginal.id = :id ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("id", orcamento.getId());
		return BigDecimal.valueOf((Long) query.getSingleResult() + 1);
	}

	/**
	 * The number the next copy takes: one more than the highest among its copies, 1 when none.
	 */
	public BigDecimal findNextVersaoOrcamento(Orcamento orcamento) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT MAX(o.nVersao) FROM Orcamento o ");
		sb.append("WHERE o.orcamentoOriginal.id = :id ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("id", orcamento.getId());
		Integer maior = (Integer) query.getSingleResult();
		return BigDecimal.valueOf(maior == null ? 1 : maior + 1);
	}
}
