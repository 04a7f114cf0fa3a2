/*
 * JPQL and native SQL lookups of OrcamentoItem rows by treatment plan procedure, treatment plan or
 * Lancamento. Each query method catches any exception, logs it and returns null, so callers get
 * null both on errors and, for the single-result lookups, when nothing matches. The single-result
 * lookups order by id descending and keep one row, which picks the newest item.
 */
package br.com.melrator.orcamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.Lancamento;
import br.com.melrator.odonto.entity.Orcamento;
import br.com.melrator.odonto.entity.OrcamentoItem;
import br.com.melrator.odonto.entity.PlanoTratamento;
import br.com.melrator.odonto.entity.PlanoTratamentoProcedimento;

import java.util.List;

import javax.persistence.Query;

public class OrcamentoItemBO extends BO<OrcamentoItem> {

	private static final long serialVersionUID = 1085766932824688606L;

	public OrcamentoItemBO() {
		super("Odonto");
		this.setClazz(OrcamentoItem.class);
	}

	/**
	 * Unrestricted variant: with a null orcamento, the orcamento filters are left out of the
	 * query.
	 */
	public OrcamentoItem getOIFromPTP(PlanoTratamentoProcedimento ptp) {
		return getOIFromPTP(null, ptp);
	}

	/**
	 * Returns the newest item (highest id) whose origemProcedimento points at ptp. Returns null when
	 * nothing matches, because getSingleResult throws and the catch returns null.
	 */
	public OrcamentoItem getOIFromPTP(Orcamento o, PlanoTratamentoProcedimento ptp) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT DISTINCT ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoItem o");
			sb.append(" WHERE o.origemProcedimento.planoTratamentoProcedimento = ?1 ");
			// The ?2 parameter is bound only under the same condition, so the query text and the
			// bindings must stay in step.
			if (o != null) {
				sb.append("   AND o.orcamento = ?2 ");
				sb.append("   AND o.orcamento.ativo = 'S' ");
			}
			sb.append(" ORDER BY o.id DESC ");

			Query query = getDao().createQuery(sb.toString()).setMaxResults(1);
			query.setParameter(1, ptp);
			if (o != null) {
				query.setParameter(2, o);
			}
			return (OrcamentoItem) query.getSingleResult();
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOPFromPTP", e);
			return null;
		}
	}

	/**
	 * Newest item for ptp that is active and included, in an orcamento that is active and
	 * approved; null when there is none or on error.
	 */
	public OrcamentoItem getOIAprovadoFromPTP(PlanoTratamentoProcedimento ptp) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT DISTINCT ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoItem o");
			sb.append(" WHERE o.origemProcedimento.planoTratamentoProcedimento = ?1 ");
			sb.append("   AND o.ativo = 'S' ");
			sb.append("   AND o.incluso = 'S' ");
			sb.append("   AND o.orcamento.ativo = 'S' ");
			sb.append("   AND o.orcamento.aprovado = 'S' ");
			sb.append(" ORDER BY o.id DESC ");

			Query query = getDao().createQuery(sb.toString()).setMaxResults(1);

			query.setParameter(1, ptp);

			return (OrcamentoItem) query.getSingleResult();
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOIAprovadoFromPTP", e);
			return null;
		}

	}

	/**
	 * All included items of the plan whose procedure has status 'F' and whose orcamento is
	 * approved and active. getTotalExecutadoFromPT sums these and treats a null from this method
	 * as zero.
	 */
	public List<OrcamentoItem> getOIAprovadoFromPT(PlanoTratamento pt) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(" SELECT DISTINCT ");
			sb.append("  o ");
			sb.append(" FROM OrcamentoItem o");
			sb.append(" WHERE o.origemProcedimento.planoTratamentoProcedimento.planoTratamento = ?1 ");
			sb.append("   AND o.origemProcedimento.planoTratamentoProcedimento.status = 'F' ");
			sb.append("   AND o.orcamento.aprovado = 'S' ");
			sb.append("   AND o.orcamento.ativo = 'S' ");
			sb.append("   AND o.incluso = 'S' ");
			sb.append(" ORDER BY o.id DESC ");

			Query query = getDao().createQuery(sb.toString());

			query.setParameter(1, pt);

			return super.castCollection(query.getResultList(), OrcamentoItem.class);
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no getOIAprovadoFromPT", e);
			return null;
		}

	}

    /**
     * Finds the newest item whose faturaItem chain reaches a fatura that lists l; the WHERE on l
     * discards rows that the LEFT JOIN leaves without a lancamento.
     */
    public OrcamentoItem getOIFromLancamento(Lancamento l) {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(" SELECT DISTINCT ");
            sb.append("  o ");
            sb.append(" FROM OrcamentoItem o");
            sb.append(" LEFT JOIN o.faturaItem.faturaItem.fatura.lancamentos l ");
            sb.append(" WHERE l = ?1 ");
            sb.append(" ORDER BY o.id DESC ");

            Query query = getDao().createQuery(sb.toString()).setMaxResults(1);
            query.setParameter(1, l);

            return (OrcamentoItem) query.getSingleResult();
        } catch (Exception e) {
            LogIntelidenteSingleton.getInstance().makeLog("Erro no getOPFromPTP", e);
            return null;
        }
    }

	/**
	 * Lista os itens orçados do plano de tratamento em orçamentos ativos e não versionados
	 * @param plano
	 * @return itens orçados, ou null se o plano não tiver id
	 */
	public List<OrcamentoItem> listAllOrcamentosProcedimentosOrcados(PlanoTratamento plano){
		try {
			if(plano == null || plano.getId() == null){
				return null;
			}
			StringBuilder sb = new StringBuilder();
			// Native SQL over the tables, mapped back to OrcamentoItem. The WHERE on O columns
			// drops rows with no orcamento, so the LEFT JOINs act as inner joins; VERSAO = 'N'
			// leaves out the 'S' copies that OrcamentoListener saves on update.
			sb.append(" SELECT DISTINCT oi.* ");
			sb.append(" FROM PLANO_TRATAMENTO PT ");
			sb.append(" LEFT JOIN PLANO_TRATAMENTO_PROCEDIMENTO PTP ON PTP.ID_PLANO_TRATAMENTO = PT.ID ");
			sb.append(" LEFT JOIN PROCEDIMENTO PROC ON PROC.ID = PTP.ID_PROCEDIMENTO ");
			sb.append(" LEFT JOIN ORCAMENTO_PROCEDIMENTO OP ON OP.PLANO_TRATAMENTO_PROCEDIMENTO_ID = PTP.ID ");
			sb.append(" LEFT JOIN ORCAMENTO_ITEM OI ON OI.ID = OP.ORCAMENTO_ITEM_ID ");
			sb.append(" LEFT JOIN ORCAMENTO O ON O.ID = OI.ORCAMENTO_ID ");
			sb.append(" WHERE PT.ID = ?1 AND O.ATIVO = 'S' AND O.VERSAO = 'N' ");

			Query query = getDao().createNativeQuery(sb.toString(), OrcamentoItem.class);
			query.setParameter(1, plano.getId());

			// The raw list is returned unchecked; DISTINCT keeps an item only once even when
			// several procedures point at it.
			return query.getResultList();
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no listAllOrcamentosProcedimentosOrcados", e);
			return null;
		}
	}

}
