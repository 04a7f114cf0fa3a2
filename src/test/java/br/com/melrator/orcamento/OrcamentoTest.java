/*
 * Tests budget items, their origin procedures and budget versioning against the database. Before
 * each test, plano() stores a treatment plan with one done ("F") and one pending ("A") procedure,
 * and an invoice with a paid and an open entry. Each test then builds an Orcamento graph in memory
 * with orcamento() and item(), saves only the Orcamento through salvo(), and queries it through
 * the item and procedure BOs or singletons. Because each test gets its own plan and invoice, rows
 * left by earlier runs do not match these queries.
 */
package br.com.melrator.orcamento;

import static br.com.melrator.Dados.salvar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.melrator.lancamento.LancamentoSingleton;
import br.com.melrator.odonto.entity.Fatura;
import br.com.melrator.odonto.entity.FaturaItem;
import br.com.melrator.odonto.entity.Lancamento;
import br.com.melrator.odonto.entity.Orcamento;
import br.com.melrator.odonto.entity.OrcamentoItem;
import br.com.melrator.odonto.entity.OrcamentoPlanejamento;
import br.com.melrator.odonto.entity.OrcamentoProcedimento;
import br.com.melrator.odonto.entity.PlanoTratamento;
import br.com.melrator.odonto.entity.PlanoTratamentoProcedimento;
import br.com.melrator.odonto.entity.Procedimento;
import br.com.melrator.odonto.entity.Profissional;
import br.com.melrator.orcamento.bo.OrcamentoItemBO;
import br.com.melrator.orcamento.bo.OrcamentoProcedimentoBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class OrcamentoTest {

	/**
	 * Both BOs are read from their singletons when the test instance is built, so every test
	 * method shares the same BO objects.
	 */
	private final OrcamentoItemBO itemBO = OrcamentoItemSingleton.getInstance().getBo();
	private final OrcamentoProcedimentoBO procedimentoBO = OrcamentoProcedimentoSingleton.getInstance().getBo();

	/**
	 * Filled by plano() before every test; the tests compare query results against these rows.
	 */
	private PlanoTratamento plano;
	private PlanoTratamentoProcedimento feito;
	private PlanoTratamentoProcedimento aFazer;
	private FaturaItem faturaItem;
	private Lancamento pago;
	private Lancamento aberto;

	// A plan with a done and a pending procedure, and an invoice with a paid and an open entry
	// that an item is billed on through a FaturaItem of a FaturaItem.
	@Before
	public void plano() {
		// plano is assigned before procedimento() runs because that helper reads this field; both
		// plan entries point at the same stored Procedimento.
		plano = salvar(new PlanoTratamento());
		Procedimento procedimento = salvar(new Procedimento());
		feito = procedimento(procedimento, "F");
		aFazer = procedimento(procedimento, "A");

		Fatura fatura = salvar(new Fatura());
		// faturado is saved first so that faturaItem can refer to a stored row; faturaItem reaches
		// the invoice only through faturado.
		FaturaItem faturado = new FaturaItem();
		faturado.setFatura(fatura);
		faturaItem = new FaturaItem();
		faturaItem.setFaturaItem(salvar(faturado));
		salvar(faturaItem);
		// Both entries hang on the same invoice, so a budget item billed through faturaItem can be
		// reached from either of them.
		pago = lancamento(fatura, "Pago");
		aberto = lancamento(fatura, "Aberto");
	}

	private PlanoTratamentoProcedimento procedimento(Procedimento procedimento, String status) {
		PlanoTratamentoProcedimento ptp = new PlanoTratamentoProcedimento();
		ptp.setPlanoTratamento(plano);
		ptp.setProcedimento(procedimento);
		ptp.setStatus(status);
		return salvar(ptp);
	}

	/**
	 * Saved through LancamentoSingleton's BO, and persist must return true.
	 */
	private static Lancamento lancamento(Fatura fatura, String status) {
		Lancamento lancamento = new Lancamento();
		lancamento.setFatura(fatura);
		lancamento.setStatus(status);
		assertTrue(LancamentoSingleton.getInstance().getBo().persist(lancamento));
		return lancamento;
	}

	/**
	 * Left unsaved so that items can be attached before salvo() stores the whole budget.
	 */
	private static Orcamento orcamento(boolean ativo, boolean aprovado) {
		Orcamento orcamento = new Orcamento();
		orcamento.setAtivo(ativo);
		orcamento.setAprovado(aprovado);
		return orcamento;
	}

	/**
	 * Links both sides of the item and its origin procedure and adds the item to the budget's
	 * list. The tests read ids of items and origins after saving only the Orcamento, so they
	 * depend on that save reaching these objects too.
	 */
	private static OrcamentoItem item(Orcamento orcamento, PlanoTratamentoProcedimento ptp, String valor, boolean incluso) {
		OrcamentoItem item = new OrcamentoItem();
		OrcamentoProcedimento origem = new OrcamentoProcedimento();
		origem.setPlanoTratamentoProcedimento(ptp);
		origem.setOrcamentoItem(item);
		item.setOrigemProcedimento(origem);
		item.setOrcamento(orcamento);
		item.setValor(new BigDecimal(valor));
		item.setAtivo(true);
		item.setIncluso(incluso);
		// Without this add the item never joins the budget, and the Orcamento save would not carry
		// it.
		orcamento.getItens().add(item);
		return item;
	}

	private static Orcamento salvo(Orcamento orcamento) {
		assertTrue(OrcamentoSingleton.getInstance().getBo().persist(orcamento));
		return orcamento;
	}

	/**
	 * Sorted so that comparisons ignore the order in which a query returns its items.
	 */
	private static List<Long> ids(List<OrcamentoItem> itens) {
		List<Long> ids = new ArrayList<Long>();
		for (OrcamentoItem item : itens) {
			ids.add(item.getId());
		}
		Collections.sort(ids);
		return ids;
	}

	/**
	 * Trace: the approved budget has included done items of 100 (discount share 10) and 50, a
	 * non-included done item of 70 and an included pending item of 30; the unapproved budget has
	 * 500. The expected 140 is (100 - 10) + 50, so non-included, pending and unapproved items are
	 * all left out.
	 */
	@Test
	public void totalExecutadoSomaItensInclusosFeitosDeOrcamentosAprovados() {
		Orcamento aprovado = orcamento(true, true);
		item(aprovado, feito, "100", true).setDescontoRateio(BigDecimal.TEN);
		item(aprovado, feito, "50", true);
		item(aprovado, feito, "70", false);
		item(aprovado, aFazer, "30", true);
		salvo(aprovado);
		Orcamento naoAprovado = orcamento(true, false);
		item(naoAprovado, feito, "500", true);
		salvo(naoAprovado);

		// compareTo is used because 140 may come back with a different scale than the literal.
		assertEquals(0, new BigDecimal("140").compareTo(OrcamentoItemSingleton.getInstance().getTotalExecutadoFromPT(plano)));
		// A plan with no items must give BigDecimal.ZERO itself, and assertEquals on BigDecimal
		// also compares scale.
		assertEquals(BigDecimal.ZERO, OrcamentoItemSingleton.getInstance().getTotalExecutadoFromPT(salvar(new PlanoTratamento())));
	}

	/**
	 * The item is billed through faturaItem, which reaches both entries of the invoice. The test
	 * expects inactivation to delete the "Aberto" entry, keep the "Pago" one, and record the
	 * status date and who made the change.
	 */
	@Test
	public void inativaOrcamentoItemRemoveSoOsLancamentosNaoPagos() throws Exception {
		Orcamento orcamento = orcamento(true, true);
		OrcamentoItem item = item(orcamento, feito, "100", true);
		item.setFaturaItem(faturaItem);
		salvo(orcamento);
		Profissional profissional = salvar(new Profissional());

		assertTrue(OrcamentoItemSingleton.getInstance().inativaOrcamentoItem(item, profissional.getId()));

		assertNull(LancamentoSingleton.getInstance().getBo().find(aberto.getId()));
		assertNotNull(LancamentoSingleton.getInstance().getBo().find(pago.getId()));
		OrcamentoItem lido = itemBO.find(item.getId());
		assertFalse(lido.isAtivo());
		assertNotNull(lido.getDataAlteracaoStatus());
		assertEquals(profissional.getId(), lido.getAlteradoPor().getId());
	}

	/**
	 * The approved budget holds a billed done item and a pending item, and the inactive budget
	 * holds another item for the same done procedure.
	 */
	@Test
	public void consultasDoItem() {
		Orcamento aprovado = orcamento(true, true);
		OrcamentoItem faturado = item(aprovado, feito, "100", true);
		faturado.setFaturaItem(faturaItem);
		OrcamentoItem aFazerAprovado = item(aprovado, aFazer, "30", true);
		salvo(aprovado);
		Orcamento inativo = orcamento(false, true);
		OrcamentoItem doInativo = item(inativo, feito, "100", true);
		salvo(inativo);

		// The one-argument lookup is expected to return the inactive budget's item, even though
		// the approved budget also has an item for feito.
		assertEquals(doInativo.getId(), itemBO.getOIFromPTP(feito).getId());
		assertEquals(faturado.getId(), itemBO.getOIFromPTP(aprovado, feito).getId());
		// The two-argument lookup returns null for the inactive budget although it does hold an
		// item for feito.
		assertNull(itemBO.getOIFromPTP(inativo, feito));
		assertEquals(faturado.getId(), itemBO.getOIAprovadoFromPTP(feito).getId());
		// The paid entry leads to faturado along entry, invoice, faturado, faturaItem and then the
		// item that carries faturaItem.
		assertEquals(faturado.getId(), itemBO.getOIFromLancamento(pago).getId());
		assertEquals(ids(List.of(faturado, aFazerAprovado)), ids(itemBO.listAllOrcamentosProcedimentosOrcados(plano)));
		// A plan that was never saved yields null here, not an empty list.
		assertNull(itemBO.listAllOrcamentosProcedimentosOrcados(new PlanoTratamento()));
	}

	/**
	 * The copy has versao "S" and is inactive; it reuses the same plan procedure, so a query that
	 * did not exclude copies would also return its origin.
	 */
	@Test
	public void consultasDoProcedimentoDeixamAsCopiasDeFora() {
		Orcamento orcamento = orcamento(true, false);
		OrcamentoItem item = item(orcamento, feito, "100", true);
		item.setFaturaItem(faturaItem);
		salvo(orcamento);
		Orcamento copia = orcamento(false, false);
		copia.setVersao("S");
		item(copia, feito, "90", true);
		salvo(copia);
		Long origem = item.getOrigemProcedimento().getId();

		// The open entry also reaches the billed item, since both entries share one invoice.
		assertEquals(origem, procedimentoBO.getOPFromLancamento(aberto).getId());
		assertEquals(origem, OrcamentoProcedimentoSingleton.getInstance().orcamentoProcedimentoFromPtp(feito).get(0).getId());
		List<OrcamentoProcedimento> doPtp = procedimentoBO.getOrcamentoProcedimentosFromPtp(feito);
		// Two origin procedures point at feito, and only the original's one is expected.
		assertEquals(1, doPtp.size());
		assertEquals(origem, doPtp.get(0).getId());
	}

	/**
	 * Trace: the first save gives nVersao 1. Editing an unapproved budget (inactive, value 120)
	 * stores one copy with versao "S", nVersao 1 and the old value 100, and every copied row gets
	 * a new id. The original keeps 120 and moves to nVersao 2. The next edit adds a copy with
	 * nVersao 2, and the save that sets aprovado adds no copy, so the count stays 2.
	 */
	@Test
	public void cadaEdicaoDeOrcamentoNaoAprovadoGuardaUmaCopia() {
		Orcamento orcamento = orcamento(true, false);
		item(orcamento, feito, "100", true);
		// A planning row is added so the copy of the budget's planning list can be checked as
		// well.
		OrcamentoPlanejamento planejamento = new OrcamentoPlanejamento();
		planejamento.setOrcamento(orcamento);
		orcamento.getPlanejamento().add(planejamento);
		Long id = salvo(orcamento).getId();

		Orcamento lido = OrcamentoSingleton.getInstance().getBo().find(id);
		assertEquals(Integer.valueOf(1), lido.getnVersao());
		lido.setAtivo(false);
		lido.getItens().get(0).setValor(new BigDecimal("120"));
		assertTrue(OrcamentoSingleton.getInstance().getBo().persist(lido));

		List<Orcamento> copias = copias(lido);
		assertEquals(1, copias.size());
		Orcamento copia = copias.get(0);
		assertEquals("S", copia.getVersao());
		assertEquals(Integer.valueOf(1), copia.getnVersao());
		assertFalse(copia.isAtivo());
		OrcamentoItem itemCopiado = copia.getItens().get(0);
		assertEquals(0, new BigDecimal("100").compareTo(itemCopiado.getValor()));
		assertNotEquals(lido.getItens().get(0).getId(), itemCopiado.getId());
		// The copied origin points back at the copied item, not at the original one.
		assertEquals(itemCopiado.getId(), itemCopiado.getOrigemProcedimento().getOrcamentoItem().getId());
		assertNotEquals(lido.getItens().get(0).getOrigemProcedimento().getId(), itemCopiado.getOrigemProcedimento().getId());
		assertNotEquals(planejamento.getId(), copia.getPlanejamento().get(0).getId());

		lido = OrcamentoSingleton.getInstance().getBo().find(id);
		assertFalse(lido.isAtivo());
		assertEquals(0, new BigDecimal("120").compareTo(lido.getItens().get(0).getValor()));
		assertEquals(Integer.valueOf(2), lido.getnVersao());

		lido.setAtivo(true);
		assertTrue(OrcamentoSingleton.getInstance().getBo().persist(lido));
		// copias() sorts by nVersao, so index 1 holds the copy from the second edit.
		assertEquals(Integer.valueOf(2), copias(lido).get(1).getnVersao());

		lido = OrcamentoSingleton.getInstance().getBo().find(id);
		lido.setAprovado(true);
		assertTrue(OrcamentoSingleton.getInstance().getBo().persist(lido));
		assertEquals(2, copias(lido).size());
	}

	/**
	 * Lists the stored copies of a budget by matching orcamentoOriginal, ordered by nVersao.
	 */
	private static List<Orcamento> copias(Orcamento orcamento) {
		return OrcamentoSingleton.getInstance().getBo().listByFields(Map.of("orcamentoOriginal", orcamento), new String[] { "nVersao" });
	}
}
