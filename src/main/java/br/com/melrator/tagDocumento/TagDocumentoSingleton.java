/*
 * Gives out one shared TagDocumentoSingleton, made on the first getInstance call. Its constructor
 * gives the SingletonController base the TagDocumentoBO class, so this controller works with that
 * BO type.
 */
package br.com.melrator.tagDocumento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.tagDocumento.bo.TagDocumentoBO;

import java.io.Serializable;

public class TagDocumentoSingleton extends SingletonController<TagDocumentoBO> implements Serializable  {
	private static final long serialVersionUID = 7651100449565415591L;

	private static TagDocumentoSingleton INSTANCE; 
	
	public TagDocumentoSingleton() {
		super.setClazz(TagDocumentoBO.class);
	}
	
	public static TagDocumentoSingleton getInstance(){
		if(INSTANCE == null){
			INSTANCE = new TagDocumentoSingleton();
		}
		return INSTANCE;
	}
}
