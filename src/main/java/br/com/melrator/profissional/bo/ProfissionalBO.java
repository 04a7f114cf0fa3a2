/*
 * Binds the generic BO to the Profissional entity by passing "Odonto" to the BO constructor and
 * setting Profissional.class as the entity class.
 */
package br.com.melrator.profissional.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.Profissional;

public class ProfissionalBO extends BO<Profissional> {

	private static final long serialVersionUID = 1L;

	public ProfissionalBO() {
		super("Odonto");
		setClazz(Profissional.class);
	}
}
