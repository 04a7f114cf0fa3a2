/*
 * Static holder of a single OrcamentoSingleton, made on demand by getInstance; the base class's
 * getBo creates one OrcamentoBO reflectively on first use and reuses it.
 */
package br.com.melrator.orcamento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.orcamento.bo.OrcamentoBO;

import java.io.Serializable;

public class OrcamentoSingleton extends SingletonController<OrcamentoBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;
	private static OrcamentoSingleton INSTANCE;

	public OrcamentoSingleton() {
		this.setClazz(OrcamentoBO.class);
	}

	public static OrcamentoSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new OrcamentoSingleton();
		}
		return INSTANCE;
	}
}
