/*
 * Adds no queries of its own. It binds the BO base to the TagDocumentoModelo entity, built with
 * the "Odonto" argument like the other BOs.
 */
package br.com.melrator.tagDocumentoModelo.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.TagDocumentoModelo;

import org.apache.log4j.Logger;

public class TagDocumentoModeloBO extends BO<TagDocumentoModelo> {
	private static final long serialVersionUID = -1676129318156771823L;
	private Logger log = Logger.getLogger(TagDocumentoModeloBO.class);
	
	public TagDocumentoModeloBO(){
		super("Odonto");
		this.setClazz(TagDocumentoModelo.class);
	}
}
