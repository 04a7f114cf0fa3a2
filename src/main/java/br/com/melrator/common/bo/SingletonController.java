package br.com.melrator.common.bo;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every singleton: makes its business object once and keeps a cache of its own.
 */
public abstract class SingletonController<B> {

	private Class<B> clazz;
	private B bo;
	private final Map<String, Object> cache = new HashMap<String, Object>();

	public void setClazz(Class<B> clazz) {
		this.clazz = clazz;
	}

	public B getBo() {
		if (bo == null) {
			try {
				bo = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Erro ao criar o BO " + clazz, e);
			}
		}
		return bo;
	}

	public Map<String, Object> getCache() {
		return cache;
	}
}
