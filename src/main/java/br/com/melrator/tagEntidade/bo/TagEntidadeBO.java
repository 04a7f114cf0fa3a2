/*
 * Finds TagEntidade rows with native SQL through the DAO of the BO base and maps each result row
 * to TagEntidade. Both finders return null when the lookup fails instead of throwing, so callers
 * must check for null.
 */
package br.com.melrator.tagEntidade.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.TagEntidade;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.apache.log4j.Logger;

public class TagEntidadeBO extends BO<TagEntidade> {
	private static final long serialVersionUID = 1L;
	private Logger log = Logger.getLogger(TagEntidadeBO.class);

	public TagEntidadeBO() {
		super("Odonto");
		this.setClazz(TagEntidade.class);
	}

	/**
	 * Several rows return the newest one (highest id). No row returns null through
	 * NoResultException.
	 */
	public TagEntidade findByAttribute(String nome) {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("select * from tag_entidade te ");
			sb.append("where te.atributo = ?1 order by id desc ");

			Query q = getDao().createNativeQuery(sb.toString(),
					TagEntidade.class);
			q.setParameter(1, nome);
			// Sorting by id descending and then keeping one row lets getSingleResult succeed when
			// several rows share the attribute. For example, with ids 4 and 9 it returns row 9.
			q.setMaxResults(1);

			return (TagEntidade) q.getSingleResult();
		} catch (NoResultException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public TagEntidade findByAttributeAndEntidade(String atributo, String entidade) {
		try {
			StringBuilder sb = new StringBuilder();
			// entidade_id joins each tag_entidade row to its parent tag, so the entidade filter
			// checks the tag's entidade column.
			sb.append("select * from tag_entidade te, tag t ");
			sb.append("where te.entidade_id = t.id and te.atributo = ?1 and t.entidade = ?2 ");

			Query q = getDao().createNativeQuery(sb.toString(),
					TagEntidade.class);
			q.setParameter(1, atributo);
			q.setParameter(2, entidade);

			// This query has no row limit, so two matching rows cause NonUniqueResultException.
			// The catch logs it and returns null, and it does the same when no row matches.
			return (TagEntidade) q.getSingleResult();
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog(e);
			e.printStackTrace();
			return null;
		}
	}
}
