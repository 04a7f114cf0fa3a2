/*
 * JPQL lookups of OrcamentoProcedimento rows by Lancamento or by treatment plan procedure. Each
 * method catches any exception, logs it and returns null, so a null result means either an error
 * or, for the single-row lookup, no match.
 */
package br.com.melrator.orcamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.Lancamento;
import br.com.melrator.odonto.entity.OrcamentoProcedimento;
import br.com.melrator.odonto.entity.PlanoTratamentoProcedimento;

import java.util.List;

import javax.persistence.Query;

public class OrcamentoProcedimentoBO extends BO<OrcamentoProcedimento> {

	private static final long serialVersionUID = 1085766932824688606L;

	public OrcamentoProcedimentoBO() {
		super("Odonto");
		this.setClazz(OrcamentoProcedimento.class);
	}

	/**
	 * Newest procedure whose item's faturaItem chain reaches a fatura that lists l;
	 * getSingleResult throws when nothing matches, which ends in null.
	 */
	public OrcamentoProcedimento getOPFromLancamento(Lancamento l) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT DISTINCT ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoProcedimento o");
			sb.append(" LEFT JOIN o.orcamentoItem.faturaItem.faturaItem.fatura.lancamentos l ");
			sb.append(" WHERE l = ?1 ");
			sb.append(" ORDER BY o.id DESC ");

			Query query = getDao().createQuery(sb.toString()).setMaxResults(1);
			query.setParameter(1, l);

			return (OrcamentoProcedimento) query.getSingleResult();
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOPFromPTP", e);
			return null;
		}

	}

	/**
	 * Only rows whose orcamento has versao 'N' count, which leaves out saved version copies. The
	 * query keeps one row but has no ORDER BY, so which match comes back is left to the database.
	 */
	public List<OrcamentoProcedimento> getOrcamentoProcedimentoFromPtp(PlanoTratamentoProcedimento ptp) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT  ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoProcedimento o");
			sb.append(" WHERE o.planoTratamentoProcedimento = ?1 ");
			sb.append("   AND o.orcamentoItem.orcamento.versao = 'N' ");

			Query query = getDao().createQuery(sb.toString()).setMaxResults(1);
			query.setParameter(1, ptp);

			return super.castCollection(query.getResultList(), OrcamentoProcedimento.class);
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOrcamentoProcedimentoFromPtp", e);
			return null;
		}
	}

	/**
	 * Same filter as getOrcamentoProcedimentoFromPtp but without the one-row cap, so every
	 * non-version match is returned.
	 */
	public List<OrcamentoProcedimento> getOrcamentoProcedimentosFromPtp(PlanoTratamentoProcedimento ptp) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT  ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoProcedimento o");
			sb.append(" WHERE o.planoTratamentoProcedimento = ?1 ");
			sb.append("   AND o.orcamentoItem.orcamento.versao = 'N' ");

			Query query = getDao().createQuery(sb.toString());
			query.setParameter(1, ptp);
			return super.castCollection(query.getResultList(), OrcamentoProcedimento.class);
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOrcamentoProcedimentosFromPtp", e);
			return null;
		}
	}
}
