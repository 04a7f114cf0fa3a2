/*
 * Gives out one shared TagSingleton, made on the first getInstance call, whose SingletonController
 * base is set up with the TagBO class in the constructor.
 */
package br.com.melrator.tag;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.tag.bo.TagBO;

import java.io.Serializable;

public class TagSingleton extends SingletonController<TagBO> implements Serializable  {
	private static final long serialVersionUID = 7651100449565415591L;

	private static TagSingleton INSTANCE; 
	
	public TagSingleton() {
		super.setClazz(TagBO.class);
	}
	
	public static TagSingleton getInstance(){
		if(INSTANCE == null){
			INSTANCE = new TagSingleton();
		}
		return INSTANCE;
	}
}
