package br.com.melrator;

import static org.junit.Assert.assertTrue;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.DadosBasico;
import br.com.melrator.odonto.entity.Paciente;

/**
 * Test data. Each test works in a company of its own, so rows left by earlier runs never match.
 */
public class Dados {

	public static Long novaEmpresa() {
		return System.nanoTime();
	}

	public static Paciente paciente(String nome, Long idEmpresa, String status) {
		DadosBasico dados = new DadosBasico();
		dados.setNome(nome);
		Paciente paciente = new Paciente();
		paciente.setDadosBasico(dados);
		paciente.setIdEmpresa(idEmpresa);
		paciente.setStatus(status);
		return paciente;
	}

	// Saves an entity that has no singleton of its own.
	@SuppressWarnings("unchecked")
	public static <E> E salvar(E entidade) {
		BO<E> bo = new BO<E>("Odonto") {
			private static final long serialVersionUID = 1L;
		};
		bo.setClazz((Class<E>) entidade.getClass());
		assertTrue(bo.persist(entidade));
		return entidade;
	}
}
