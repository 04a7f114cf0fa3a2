/*
 * Lazily created singleton over OrcamentoProcedimentoBO that adds one lookup by treatment plan
 * procedure.
 */
package br.com.melrator.orcamento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.odonto.entity.OrcamentoProcedimento;
import br.com.melrator.odonto.entity.PlanoTratamentoProcedimento;
import br.com.melrator.orcamento.bo.OrcamentoProcedimentoBO;

import java.io.Serializable;
import java.util.List;

public class OrcamentoProcedimentoSingleton extends SingletonController<OrcamentoProcedimentoBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;

	private static OrcamentoProcedimentoSingleton INSTANCE;

	public OrcamentoProcedimentoSingleton() {
        this.setClazz(OrcamentoProcedimentoBO.class);
	}

	public static OrcamentoProcedimentoSingleton getInstance() {
		if (INSTANCE == null)
			INSTANCE = new OrcamentoProcedimentoSingleton();

		return INSTANCE;
	}

	/**
	 * Delegates to getOrcamentoProcedimentoFromPtp, which caps the query at one row, so the list
	 * holds at most one non-version entry, or is null when the query fails.
	 */
	public List<OrcamentoProcedimento> orcamentoProcedimentoFromPtp(PlanoTratamentoProcedimento ptp){
		return this.getBo().getOrcamentoProcedimentoFromPtp(ptp);
	}
}
