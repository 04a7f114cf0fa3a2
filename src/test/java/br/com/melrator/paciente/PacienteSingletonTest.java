/*
 * Tests PacienteSingleton against the database: saving and reading, age, financial pendency,
 * cached name suggestions, inactivation and activation that reach dependents, and the list of
 * active inactivation reasons. Most tests save their patients under a company from novaEmpresa(),
 * so other runs' rows do not match company-scoped queries. Where a test saves through getBo()
 * instead of the singleton, it does so deliberately to check which path refreshes the suggestion
 * cache.
 */
package br.com.melrator.paciente;

import static br.com.melrator.Dados.novaEmpresa;
import static br.com.melrator.Dados.paciente;
import static br.com.melrator.Dados.salvar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.com.melrator.faturamento.FaturaSingleton;
import br.com.melrator.odonto.entity.Dominio;
import br.com.melrator.odonto.entity.Fatura;
import br.com.melrator.odonto.entity.MotivoInativacaoPaciente;
import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.Profissional;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class PacienteSingletonTest {

	private final PacienteSingleton singleton = PacienteSingleton.getInstance();

	/**
	 * Keeps the returned order, so the assertions check the order of the suggestions as well as
	 * which names appear.
	 */
	private static List<String> nomes(List<Paciente> pacientes) {
		List<String> nomes = new ArrayList<String>();
		for (Paciente paciente : pacientes) {
			nomes.add(paciente.getDadosBasico().getNome());
		}
		return nomes;
	}

	@Test
	public void persistGravaEFindLe() throws Exception {
		Paciente paciente = paciente("Maria Souza", novaEmpresa(), "A");

		assertTrue(singleton.persist(paciente));

		Paciente lido = singleton.getBo().find(paciente.getId());
		assertEquals("Maria Souza", lido.getDadosBasico().getNome());
		assertEquals(paciente.getIdEmpresa(), lido.getIdEmpresa());
	}

	/**
	 * A birth date exactly 30 years back from today gives 30; one day later the birthday has not
	 * come yet, giving 29; a missing birth date gives null rather than zero. Dates are taken at
	 * the start of the day in the system time zone.
	 */
	@Test
	public void getIdadeContaAnosCompletos() {
		Paciente paciente = paciente("Rui", 1L, "A");
		LocalDate hoje = LocalDate.now();

		paciente.getDadosBasico().setDataNascimento(Date.from(hoje.minusYears(30).atStartOfDay(ZoneId.systemDefault()).toInstant()));
		assertEquals(Integer.valueOf(30), singleton.getIdade(paciente));

		paciente.getDadosBasico().setDataNascimento(Date.from(hoje.minusYears(30).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()));
		assertEquals(Integer.valueOf(29), singleton.getIdade(paciente));

		paciente.getDadosBasico().setDataNascimento(null);
		assertNull(singleton.getIdade(paciente));
	}

	/**
	 * Only the invoice with subStatus A_CONFERIR counts as a pendency; an invoice with no
	 * subStatus set leaves its patient free of one.
	 */
	@Test
	public void pendenciaFinanceiraSoComFaturaPendente() throws Exception {
		Long empresa = novaEmpresa();
		Paciente devedor = paciente("Devedor", empresa, "A");
		Paciente emDia = paciente("Em Dia", empresa, "A");
		assertTrue(singleton.persist(devedor));
		assertTrue(singleton.persist(emDia));

		Fatura pendente = new Fatura();
		pendente.setPaciente(devedor);
		pendente.setSubStatus(Fatura.SubStatusFatura.A_CONFERIR);
		Fatura semPendencia = new Fatura();
		semPendencia.setPaciente(emDia);
		assertTrue(FaturaSingleton.getInstance().getBo().persist(pendente));
		assertTrue(FaturaSingleton.getInstance().getBo().persist(semPendencia));

		assertTrue(singleton.getPendenciaFinanceiraPaciente(devedor));
		assertFalse(singleton.getPendenciaFinanceiraPaciente(emDia));
	}

	/**
	 * Trace for "JOSE": José Silva matches despite case and accent, and Maria Josefina matches in
	 * the middle of the name. Joselito is left out for status "I", José de Outra for its other
	 * company, and Pedro does not match.
	 */
	@Test
	public void sugestoesDaEmpresaEmCacheAtePersist() throws Exception {
		Long empresa = novaEmpresa();
		assertTrue(singleton.getBo().persist(paciente("Maria Josefina", empresa, "A")));
		assertTrue(singleton.getBo().persist(paciente("José Silva", empresa, "A")));
		assertTrue(singleton.getBo().persist(paciente("Joselito Inativo", empresa, "I")));
		assertTrue(singleton.getBo().persist(paciente("Pedro", empresa, "A")));
		assertTrue(singleton.getBo().persist(paciente("José de Outra", novaEmpresa(), "A")));

		// The expected order follows plain String comparison of the names; later, 'e' before 'é'
		// puts Josenildo ahead of José Silva.
		assertEquals(List.of("José Silva", "Maria Josefina"), nomes(singleton.listSugestoesComplete("JOSE", empresa)));

		// Saved past the singleton: the cached list does not see it.
		assertTrue(singleton.getBo().persist(paciente("Josenildo", empresa, "A")));
		assertEquals(2, singleton.listSugestoesComplete("jose", empresa).size());

		// A failed save (its titular was never saved) keeps the cached list.
		Object cacheAntes = singleton.getCache().get("pacientes_" + empresa);
		Paciente falho = paciente("Josefa", empresa, "A");
		falho.setTitular(paciente("Titular", empresa, "A"));
		// The titular was never saved, so persist is expected to return false instead of throwing.
		assertFalse(singleton.persist(falho));
		assertSame(cacheAntes, singleton.getCache().get("pacientes_" + empresa));

		// A successful save through the singleton rebuilds the list, which now also holds
		// Josenildo, saved earlier past the singleton.
		assertTrue(singleton.persist(paciente("Joseane", empresa, "A")));
		assertEquals(List.of("Joseane", "Josenildo", "José Silva", "Maria Josefina"), nomes(singleton.listSugestoesComplete("jose", empresa)));
	}

	/**
	 * Trace: the titular has one active dependent and one already inactive with justificativa
	 * obito. Inactivating with mudanca moves the active dependent to "I" with mudanca and leaves
	 * the obito one as it was. Activating with mudanca reactivates only the dependent whose
	 * justificativa matches.
	 */
	@Test
	public void inativarEAtivarLevamOsDependentes() throws Exception {
		Long empresa = novaEmpresa();
		Profissional profissional = new Profissional();
		profissional.setIdEmpresa(empresa);
		Dominio mudanca = salvar(new Dominio());
		Dominio obito = salvar(new Dominio());
		MotivoInativacaoPaciente motivo = new MotivoInativacaoPaciente();
		motivo.setHabilitaDescritivo(true);
		motivo.setDescritivo("Mudou de cidade");
		assertTrue(MotivoInativacaoPacienteSingleton.getInstance().getBo().persist(motivo));

		Paciente titular = paciente("Titular", empresa, "A");
		assertTrue(singleton.persist(titular));
		Paciente ativo = paciente("Dependente ativo", empresa, "A");
		Paciente inativoPorOutraRazao = paciente("Dependente inativo", empresa, "I");
		ativo.setTitular(titular);
		inativoPorOutraRazao.setTitular(titular);
		inativoPorOutraRazao.setJustificativa(obito);
		assertTrue(singleton.persist(ativo));
		assertTrue(singleton.persist(inativoPorOutraRazao));

		Paciente inativado = singleton.inativarPaciente(titular, profissional, motivo, mudanca);
		assertEquals("I", inativado.getStatus());
		assertEquals(motivo.getId(), inativado.getMotivoInativacao().getId());
		// The descriptive text is copied from the motivo because habilitaDescritivo is true.
		assertEquals("Mudou de cidade", inativado.getMotivoInativacaoDescritivo());
		Paciente dependente = singleton.getBo().find(ativo);
		assertEquals("I", dependente.getStatus());
		assertEquals(mudanca, dependente.getJustificativa());
		assertEquals(obito, singleton.getBo().find(inativoPorOutraRazao).getJustificativa());

		// The justificativa passed is the one read back from the database for the dependent, so it
		// matches what inactivation stored.
		Paciente ativado = singleton.ativarPaciente(inativado, profissional, singleton.getBo().find(dependente).getJustificativa());
		assertEquals("A", ativado.getStatus());
		// Activation clears both the motivo and its descriptive text on the titular.
		assertNull(ativado.getMotivoInativacao());
		assertNull(ativado.getMotivoInativacaoDescritivo());
		assertEquals("A", singleton.getBo().find(ativo).getStatus());
		assertEquals("I", singleton.getBo().find(inativoPorOutraRazao).getStatus());

		// A motivo without descriptive text drops it; two missing justificativas match.
		motivo.setHabilitaDescritivo(false);
		Paciente semJustificativa = paciente("Sem justificativa", empresa, "I");
		semJustificativa.setTitular(titular);
		assertTrue(singleton.persist(semJustificativa));
		assertNull(singleton.inativarPaciente(titular, profissional, motivo, null).getMotivoInativacaoDescritivo());
		singleton.ativarPaciente(titular, profissional, null);
		assertEquals("A", singleton.getBo().find(semJustificativa).getStatus());
	}

	/**
	 * Each description gets a distinct number suffix so earlier runs' reasons cannot be confused
	 * with these; only the "Antigo" one is saved as inactive.
	 */
	@Test
	public void listMotivosAtivosSoAtivosEmOrdem() {
		List<Long> ids = new ArrayList<Long>();
		for (String descricao : new String[] { "Outro " + novaEmpresa(), "Mudança " + novaEmpresa(), "Antigo " + novaEmpresa() }) {
			MotivoInativacaoPaciente motivo = new MotivoInativacaoPaciente();
			motivo.setDescricao(descricao);
			motivo.setAtivo(!descricao.startsWith("Antigo"));
			assertTrue(MotivoInativacaoPacienteSingleton.getInstance().getBo().persist(motivo));
			ids.add(motivo.getId());
		}

		List<MotivoInativacaoPaciente> ativos = MotivoInativacaoPacienteSingleton.getInstance().getBo().listMotivosAtivos();
		List<Long> idsAtivos = new ArrayList<Long>();
		for (int i = 0; i < ativos.size(); i++) {
			idsAtivos.add(ativos.get(i).getId());
			// Every neighbouring pair must be in compareTo order, so the whole list is checked as
			// sorted, not just the three new rows.
			assertTrue(i == 0 || ativos.get(i - 1).compareTo(ativos.get(i)) <= 0);
		}
		assertTrue(idsAtivos.indexOf(ids.get(1)) < idsAtivos.indexOf(ids.get(0)));
		// indexOf gives -1 for a missing id, which would still pass the previous check, so this
		// line proves the "Mudança" reason is listed.
		assertTrue(idsAtivos.indexOf(ids.get(1)) >= 0);
		assertFalse(idsAtivos.contains(ids.get(2)));
	}
}
