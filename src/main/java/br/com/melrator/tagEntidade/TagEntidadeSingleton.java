package br.com.melrator.tagEntidade;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.TagEntidade;
import br.com.melrator.tagEntidade.bo.TagEntidadeBO;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class TagEntidadeSingleton extends SingletonController<TagEntidadeBO>
		implements Serializable {

	private static final long serialVersionUID = 1L;
	private static TagEntidadeSingleton INSTANCE;

	public TagEntidadeSingleton() {
		super.setClazz(TagEntidadeBO.class);
	}

	public static TagEntidadeSingleton getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TagEntidadeSingleton();
		}
		return INSTANCE;
	}

	// Reads, by reflection, the field named by the tag's attribute from the tag's entity object
	public Object getAttributeFromObject(TagEntidade tag) throws Exception {
		try {
			// getEntidade().getEntidade() must hold a fully qualified class name. getAtributo()
			// must name a field declared on that class itself, because inherited fields are not
			// found. Any failure is logged here and reaches the caller as a plain Exception.
			Class<?> c = Class.forName(tag.getEntidade().getEntidade());
			c.newInstance();
			Field campo = c.getDeclaredField(tag.getAtributo());
			campo.setAccessible(true);

			return campo.get(tag.getEntidade().getObjetoEntidade());
		} catch (Exception e) {
			e.printStackTrace();
			LogIntelidenteSingleton.getInstance().makeLog(
					"Erro no getAttributeFromObject", e);
			throw new Exception();
		}
	}

	/**
	 * Loads the class named from tag.getEntidade().getEntidade() followed by "BO", builds it with its no-arg
	 * constructor, and calls its own listSugestoesComplete(String) with query. Reflection errors
	 * propagate unchanged. The List<T> cast is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getListOnEntity(TagEntidade tag, String query)
			throws ClassNotFoundException, NoSuchMethodException,
			SecurityException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException,
			InstantiationException {
		Class<?> c = Class.forName(tag.getEntidade().getEntidade() + "BO");
		Method m = c.getDeclaredMethod("listSugestoesComplete", String.class);
		return (List<T>) m.invoke(c.newInstance(), query);
	}
}
