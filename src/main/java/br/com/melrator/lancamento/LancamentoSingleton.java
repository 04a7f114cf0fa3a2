/*
 * Keeps one LancamentoSingleton in a static field, created by the first getInstance call; getBo
 * from the base class makes its LancamentoBO once through the no-argument constructor.
 */
package br.com.melrator.lancamento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.lancamento.bo.LancamentoBO;

import java.io.Serializable;

public class LancamentoSingleton extends SingletonController<LancamentoBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;
	private static LancamentoSingleton INSTANCE;

	public LancamentoSingleton() {
		setClazz(LancamentoBO.class);
	}

	public static LancamentoSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new LancamentoSingleton();
		}
		return INSTANCE;
	}
}
