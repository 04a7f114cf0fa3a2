package br.com.melrator.tagDocumentoModelo;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.tagDocumentoModelo.bo.TagDocumentoModeloBO;

import java.io.Serializable;

public class TagDocumentoModeloSingleton extends SingletonController<TagDocumentoModeloBO> implements Serializable{
	private static final long serialVersionUID = 1L;
	private static TagDocumentoModeloSingleton INSTANCE;

	/**
	 * Created on the first call and reused afterwards. This class declares no constructor of its
	 * own.
	 */
	public static TagDocumentoModeloSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TagDocumentoModeloSingleton();
		}
		return INSTANCE;
	}
}
