/*
 * Tests the tag BOs and singletons against the database: lists of tags by document type, lookup of
 * a tag entity by attribute, reading an attribute from an object by name, finding an entity's BO
 * by name, and a save, read and remove round trip for several simple singletons. Names saved by a
 * test carry the run suffix, so rows from earlier runs never match. Every lookup must pass the
 * same suffixed name.
 */
package br.com.melrator.tag;

import static br.com.melrator.Dados.paciente;
import static br.com.melrator.Dados.salvar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.documentoGenerico.DocumentoFaturamentoSingleton;
import br.com.melrator.odonto.entity.DocumentoFaturamento;
import br.com.melrator.odonto.entity.Dominio;
import br.com.melrator.odonto.entity.OrcamentoPlanejamento;
import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.Tag;
import br.com.melrator.odonto.entity.TagDocumento;
import br.com.melrator.odonto.entity.TagDocumentoModelo;
import br.com.melrator.odonto.entity.TagEntidade;
import br.com.melrator.odonto.entity.TransferenciaContaOrigemLancamento;
import br.com.melrator.orcamento.OrcamentoPlanejamentoSingleton;
import br.com.melrator.paciente.ContaOrigemFaturaSingleton;
import br.com.melrator.tag.bo.TagBO;
import br.com.melrator.tagDocumento.TagDocumentoSingleton;
import br.com.melrator.tagDocumentoModelo.TagDocumentoModeloSingleton;
import br.com.melrator.tagEntidade.TagEntidadeSingleton;
import br.com.melrator.tagEntidade.bo.TagEntidadeBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TagTest {

	// Names of this run, so tags of earlier runs never match.
	private final String run = "." + System.nanoTime();

	/**
	 * Appends the run suffix to both entidade and descricao, so callers must add run when they
	 * look a tag up by name.
	 */
	private Tag tag(String entidade, String descricao) {
		Tag tag = new Tag();
		tag.setEntidade(entidade + run);
		tag.setDescricao(descricao + run);
		assertTrue(TagSingleton.getInstance().getBo().persist(tag));
		return tag;
	}

	/**
	 * Links a tag to a document type; listByTipoDocumento and listTags read these links.
	 */
	private static void documento(Tag tag, Dominio tipo) {
		TagDocumento tagDocumento = new TagDocumento();
		tagDocumento.setEntidade(tag);
		tagDocumento.setTipoDocumento(tipo);
		assertTrue(TagDocumentoSingleton.getInstance().getBo().persist(tagDocumento));
	}

	private static List<Long> ids(List<Tag> tags) {
		List<Long> ids = new ArrayList<Long>();
		for (Tag tag : tags) {
			ids.add(tag.getId());
		}
		return ids;
	}

	/**
	 * nome and data are linked to receita, valor to atestado, and semDocumento to nothing.
	 */
	@Test
	public void listasDeTags() {
		Dominio receita = salvar(new Dominio());
		Dominio atestado = salvar(new Dominio());
		Tag nome = tag("Paciente", "Nome");
		Tag data = tag("Agenda", "Data");
		Tag valor = tag("Fatura", "Valor");
		Tag semDocumento = tag("Profissional", "Cro");
		documento(nome, receita);
		documento(data, receita);
		documento(valor, atestado);
		TagBO bo = TagSingleton.getInstance().getBo();

		// The expected order, data then nome, is the reverse of saving order; data sorts first by
		// both descricao ("Data" before "Nome") and entidade ("Agenda" before "Paciente").
		assertEquals(List.of(data.getId(), nome.getId()), ids(bo.listByTipoDocumento(receita)));
		List<Long> todas = ids(bo.listTags());
		assertTrue(todas.containsAll(List.of(nome.getId(), data.getId(), valor.getId())));
		// A tag without any document link is expected to be left out of listTags.
		assertFalse(todas.contains(semDocumento.getId()));
		assertEquals(valor.getId(), bo.listByEntidade("Fatura" + run).getId());
		// listByEntidade returns a single tag, or null when no tag has that entidade.
		assertNull(bo.listByEntidade("Nenhuma" + run));
	}

	/**
	 * Two tag entities share one attribute under tags of different entities.
	 */
	@Test
	public void tagEntidadePorAtributo() {
		Tag tag = tag("Paciente", "Status");
		TagEntidade tagEntidade = new TagEntidade();
		tagEntidade.setEntidade(tag);
		tagEntidade.setAtributo("status" + run);
		assertTrue(TagEntidadeSingleton.getInstance().getBo().persist(tagEntidade));
		TagEntidadeBO bo = TagEntidadeSingleton.getInstance().getBo();

		TagEntidade maisNova = new TagEntidade();
		maisNova.setEntidade(tag("Agenda", "Status"));
		maisNova.setAtributo("status" + run);
		assertTrue(TagEntidadeSingleton.getInstance().getBo().persist(maisNova));

		// By attribute alone, the lookup is expected to return the tag entity saved second.
		assertEquals(maisNova.getId(), bo.findByAttribute("status" + run).getId());
		assertNull(bo.findByAttribute("nome" + run));
		// Adding the tag's entidade narrows the match to the one under the Paciente tag.
		assertEquals(tagEntidade.getId(), bo.findByAttributeAndEntidade("status" + run, "Paciente" + run).getId());
		assertNull(bo.findByAttributeAndEntidade("status" + run, "Fatura" + run));
	}

	/**
	 * Nothing is saved here: the tag names the Paciente class and holds a Paciente whose status is
	 * "A", and the attribute is read from that object by name.
	 */
	@Test
	public void getAttributeFromObjectLeOAtributoDoObjeto() throws Exception {
		Tag tag = new Tag();
		tag.setEntidade(Paciente.class.getName());
		tag.setObjetoEntidade(paciente("Ana", 1L, "A"));
		TagEntidade tagEntidade = new TagEntidade();
		tagEntidade.setEntidade(tag);
		tagEntidade.setAtributo("status");

		assertEquals("A", TagEntidadeSingleton.getInstance().getAttributeFromObject(tagEntidade));

		tagEntidade.setAtributo("inexistente");
		// An attribute name the object does not have is expected to throw, not to return null.
		assertThrows(Exception.class, () -> TagEntidadeSingleton.getInstance().getAttributeFromObject(tagEntidade));
	}

	// The BO that getListOnEntity finds for a tag whose entidade is Sugestao
	public static class SugestaoBO {
		/**
		 * Upper-cases the query so the test can tell that this method received the typed text.
		 */
		public List<String> listSugestoesComplete(String query) {
			return List.of(query.toUpperCase());
		}
	}

	@Test
	public void getListOnEntityChamaOBODaEntidade() throws Exception {
		Tag tag = new Tag();
		// The binary name of a nested class; the expected result only SugestaoBO can give, so the
		// lookup is expected to add "BO" to this name.
		tag.setEntidade(TagTest.class.getName() + "$Sugestao");
		TagEntidade tagEntidade = new TagEntidade();
		tagEntidade.setEntidade(tag);

		assertEquals(List.of("ANA"), TagEntidadeSingleton.getInstance().getListOnEntity(tagEntidade, "ana"));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void cadastrosSimples() throws Exception {
		// Each row pairs a singleton with a new entity of the type its BO stores.
		Object[][] casos = {
				{ TagDocumentoSingleton.getInstance(), new TagDocumento() },
				{ TagDocumentoModeloSingleton.getInstance(), new TagDocumentoModelo() },
				{ ContaOrigemFaturaSingleton.getInstance(), new TransferenciaContaOrigemLancamento() },
				{ DocumentoFaturamentoSingleton.getInstance(), new DocumentoFaturamento() },
				{ OrcamentoPlanejamentoSingleton.getInstance(), new OrcamentoPlanejamento() } };
		for (Object[] caso : casos) {
			// Raw types are used because each singleton's BO has a different entity type.
			BO bo = (BO) ((SingletonController) caso[0]).getBo();
			Object entidade = caso[1];

			assertTrue(bo.persist(entidade));
			// The id is read by reflection because these entity classes are handled here only as
			// Object.
			Object id = entidade.getClass().getMethod("getId").invoke(entidade);
			assertNotNull(bo.find(entidade));
			// A lookup by the "id" field must find exactly one row; null is passed as the
			// ordering.
			assertEquals(1, bo.listByFields(Map.of("id", id), null).size());
			bo.remove(entidade, 1L);
			// After remove, a lookup by the same id is expected to return null.
			assertNull(bo.find((Long) id));
		}
	}
}
