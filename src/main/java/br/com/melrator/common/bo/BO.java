package br.com.melrator.common.bo;

import br.com.melrator.common.log.LogIntelidenteSingleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import org.apache.log4j.Logger;

/**
 * Base of every business object: reads and writes one entity class of a persistence unit.
 * Every association is fetched eagerly, so what a read returns can walk its collections after
 * its context is done.
 */
public abstract class BO<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	// One factory per unit for the whole program; system properties override persistence.xml.
	private static final Map<String, EntityManagerFactory> FABRICAS = new HashMap<String, EntityManagerFactory>();

	private final String unidade;
	private Class<T> clazz;

	public BO(String unidade) {
		this.unidade = unidade;
	}

	public void setClazz(Class<T> clazz) {
		this.clazz = clazz;
	}

	private EntityManagerFactory getFabrica() {
		synchronized (FABRICAS) {
			if (!FABRICAS.containsKey(unidade)) {
				FABRICAS.put(unidade, Persistence.createEntityManagerFactory(unidade, System.getProperties()));
			}
			return FABRICAS.get(unidade);
		}
	}

	private Object getId(T entidade) {
		return getFabrica().getPersistenceUnitUtil().getIdentifier(entidade);
	}

	/**
	 * A new persistence context for each query or save, so one run from a JPA callback never touches
	 * the one that is loading. Outside a transaction the connection goes back to the pool as soon
	 * as the query has run.
	 */
	public EntityManager getDao() {
		return getFabrica().createEntityManager();
	}

	public List<T> castCollection(List<?> lista, Class<T> clazz) {
		List<T> resultado = new ArrayList<T>();
		for (Object objeto : lista) {
			resultado.add(clazz.cast(objeto));
		}
		return resultado;
	}

	/**
	 * Every field must equal its value; ordem holds JPQL order items such as "data desc".
	 */
	public List<T> listByFields(Map<String, Object> campos, String[] ordem) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT e FROM ").append(clazz.getSimpleName()).append(" e WHERE 1 = 1 ");
		List<Object> valores = new ArrayList<Object>();
		for (Map.Entry<String, Object> campo : campos.entrySet()) {
			valores.add(campo.getValue());
			sb.append("AND e.").append(campo.getKey()).append(" = ?").append(valores.size()).append(" ");
		}
		for (int j = 0; ordem != null && j < ordem.length; j++) {
			sb.append(j == 0 ? "ORDER BY " : ", ").append("e.").append(ordem[j]);
		}

		Query query = getDao().createQuery(sb.toString());
		for (int i = 0; i < valores.size(); i++) {
			query.setParameter(i + 1, valores.get(i));
		}
		return castCollection(query.getResultList(), clazz);
	}

	/**
	 * Saves in a transaction of its own: an entity without id is inserted, one with an id is
	 * merged (an id that is not stored, such as 0, becomes a new row with a new id).
	 */
	public boolean persist(T entidade) {
		EntityManager em = getDao();
		try {
			em.getTransaction().begin();
			if (getId(entidade) == null) {
				em.persist(entidade);
			} else {
				em.merge(entidade);
			}
			em.getTransaction().commit();
			return true;
		} catch (Exception e) {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			LogIntelidenteSingleton.getInstance().makeLog("Erro no persist de " + clazz.getSimpleName(), e);
			return false;
		} finally {
			em.close();
		}
	}

	/**
	 * The stored row, read in a context of its own; null when there is none.
	 */
	public T find(Long id) {
		EntityManager em = getDao();
		try {
			return em.find(clazz, id);
		} finally {
			em.close();
		}
	}

	public T find(T entidade) {
		return find((Long) getId(entidade));
	}

	public void remove(T entidade, Long idProfissional) {
		EntityManager em = getDao();
		try {
			Object id = getId(entidade);
			em.getTransaction().begin();
			em.remove(em.find(clazz, id));
			em.getTransaction().commit();
			Logger.getLogger(getClass()).info(clazz.getSimpleName() + " " + id + " removido pelo profissional " + idProfissional);
		} finally {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			em.close();
		}
	}
}
