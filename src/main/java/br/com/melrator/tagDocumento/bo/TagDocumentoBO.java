/*
 * Adds no queries of its own. It ties the BO base to the TagDocumento entity, with the same
 * "Odonto" constructor argument as the other BOs.
 */
package br.com.melrator.tagDocumento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.TagDocumento;

import org.apache.log4j.Logger;

public class TagDocumentoBO extends BO<TagDocumento> {
	private static final long serialVersionUID = -1676129318156771823L;
	private Logger log = Logger.getLogger(TagDocumentoBO.class);
	
	public TagDocumentoBO(){
		super("Odonto");
		this.setClazz(TagDocumento.class);
	}
}
