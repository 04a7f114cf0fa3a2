/*
 * Runs JPQL queries on Tag entities through the DAO of the BO base, which is built with the
 * "Odonto" argument. Each method builds its query text in a StringBuilder and sends it to
 * getDao().createQuery. Any exception is printed and logged, and the method then returns null
 * instead of a list or a tag, so callers must check for null.
 */
package br.com.melrator.tag.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.Dominio;
import br.com.melrator.odonto.entity.Tag;

import java.util.List;

import javax.persistence.Query;

import org.apache.log4j.Logger;

public class TagBO extends BO<Tag> {
	private static final long serialVersionUID = -1676129318156771823L;
	private Logger log = Logger.getLogger(TagBO.class);
	
	public TagBO(){
		super("Odonto");
		this.setClazz(Tag.class);
	}
	
	@SuppressWarnings("unchecked")
	public List<Tag> listByTipoDocumento(Dominio tipoDocumento){
		try{
			StringBuilder sb = new StringBuilder();
			// The join keeps only tags that have at least one TagDocumento row. With no DISTINCT,
			// a tag linked to three such rows comes back three times.
			sb.append("SELECT entidade FROM Tag as entidade, ");
			sb.append("TagDocumento as tagDocumento ");
			sb.append("WHERE tagDocumento.entidade.id = entidade.id ");
			sb.append("AND tagDocumento.tipoDocumento.id = :tipoDocumento ");
			sb.append("ORDER BY entidade.descricao asc ");
			
			Query q = getDao().createQuery(sb.toString());
			// The id of tipoDocumento is bound, not the entity itself. A null argument throws
			// here, inside the try, so the method returns null.
			q.setParameter("tipoDocumento", tipoDocumento.getId());
			
			return q.getResultList();
		}catch(Exception e){
			e.printStackTrace();
			log.error("Erro no listByTipoDocumento",e);
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	public List<Tag> listTags(){
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT entidade FROM Tag as entidade, ");
			sb.append("TagDocumento as tagDocumento ");
			sb.append("WHERE tagDocumento.entidade.id = entidade.id ");
			sb.append("ORDER BY entidade.descricao asc ");
			
			Query q = getDao().createQuery(sb.toString());
			
			return q.getResultList();
		}catch(Exception e){
			e.printStackTrace();
			log.error("Erro no listByTipoDocumento",e);
		}
		return null;
	}
	
	public Tag listByEntidade(String entidade) {
		try{
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT entidade FROM Tag as entidade ");
			sb.append("WHERE entidade.entidade = :entidadeDesc ");
			sb.append("ORDER BY entidade.descricao asc ");
			
			Query q = getDao().createQuery(sb.toString());
			q.setParameter("entidadeDesc", entidade);
			
			// getSingleResult throws when no tag matches or when more than one tag matches. Both
			// cases are caught and return null.
			return (Tag) q.getSingleResult();
		}catch(Exception e){
			e.printStackTrace();
			LogIntelidenteSingleton.getInstance().makeLog(e);
		}
		return null;
	}
}
