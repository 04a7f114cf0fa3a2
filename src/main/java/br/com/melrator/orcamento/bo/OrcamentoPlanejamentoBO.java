/*
 * Data access for OrcamentoPlanejamento entities through the generic BO, bound to the "Odonto"
 * name passed to its constructor.
 */
package br.com.melrator.orcamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.OrcamentoPlanejamento;

public class OrcamentoPlanejamentoBO extends BO<OrcamentoPlanejamento> {

	private static final long serialVersionUID = 1085766932824688606L;

	public OrcamentoPlanejamentoBO() {
		super("Odonto");
		this.setClazz(OrcamentoPlanejamento.class);
	}
}
