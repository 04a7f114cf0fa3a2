/*
 * Gives out one TagDocumentoModeloSingleton that the program shares, made lazily in getInstance.
 * Its constructor sets TagDocumentoModeloBO as the class that the SingletonController base works
 * with.
 */
package br.com.melrator.tagDocumentoModelo;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.tagDocumentoModelo.bo.TagDocumentoModeloBO;

import java.io.Serializable;

public class TagDocumentoModeloSingleton extends SingletonController<TagDocumentoModeloBO> implements Serializable{
	private static final long serialVersionUID = 1L;
	private static TagDocumentoModeloSingleton INSTANCE;

	public TagDocumentoModeloSingleton() {
		// setClazz must run in the constructor so the base has its BO class before any caller can
		// get hold of the instance.
		super.setClazz(TagDocumentoModeloBO.class);
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static TagDocumentoModeloSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TagDocumentoModeloSingleton();
		}
		return INSTANCE;
	}
}
