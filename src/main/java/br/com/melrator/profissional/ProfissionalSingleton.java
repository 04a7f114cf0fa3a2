/*
 * Gives shared, lazily built access to a SingletonController typed for ProfissionalBO. getInstance
 * creates the instance on its first call and returns that same instance afterwards, and the
 * constructor registers ProfissionalBO.class through setClazz.
 */
package br.com.melrator.profissional;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.profissional.bo.ProfissionalBO;

import java.io.Serializable;

public class ProfissionalSingleton extends SingletonController<ProfissionalBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;
	private static ProfissionalSingleton INSTANCE;

	public ProfissionalSingleton() {
		setClazz(ProfissionalBO.class);
	}

	public static ProfissionalSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ProfissionalSingleton();
		}
		return INSTANCE;
	}
}
