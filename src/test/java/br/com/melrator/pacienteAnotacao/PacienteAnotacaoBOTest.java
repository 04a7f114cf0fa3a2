/*
 * Tests that listByPaciente returns only the given patient's notes, newest first. Two patients of
 * a new company are saved, and three notes are stored with increasing dates: one old and one
 * recent for the first patient, and one in between for the other patient. The expected list holds
 * just the recent then the old note.
 */
package br.com.melrator.pacienteAnotacao;

import static br.com.melrator.Dados.novaEmpresa;
import static br.com.melrator.Dados.paciente;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.PacienteAnotacao;
import br.com.melrator.paciente.PacienteSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class PacienteAnotacaoBOTest {

	/**
	 * Stores one note with the given time in milliseconds; persist must return true.
	 */
	private static PacienteAnotacao anotacao(Paciente paciente, long data) {
		PacienteAnotacao anotacao = new PacienteAnotacao();
		anotacao.setPaciente(paciente);
		anotacao.setData(new Date(data));
		assertTrue(PacienteAnotacaoSingleton.getInstance().getBo().persist(anotacao));
		return anotacao;
	}

	@Test
	public void listByPacienteMaisRecentePrimeiro() throws Exception {
		Paciente paciente = paciente("Com notas", novaEmpresa(), "A");
		Paciente outro = paciente("Outro", paciente.getIdEmpresa(), "A");
		assertTrue(PacienteSingleton.getInstance().persist(paciente));
		assertTrue(PacienteSingleton.getInstance().persist(outro));
		PacienteAnotacao antiga = anotacao(paciente, 1000000000000L);
		// This note's value lies between the other two, so it would show up in the middle if the
		// query did not filter by patient.
		anotacao(outro, 1600000000000L);
		PacienteAnotacao recente = anotacao(paciente, 1700000000000L);

		List<Long> ids = new ArrayList<Long>();
		for (PacienteAnotacao lida : PacienteAnotacaoSingleton.getInstance().getBo().listByPaciente(paciente)) {
			ids.add(lida.getId());
		}
		assertEquals(List.of(recente.getId(), antiga.getId()), ids);
	}
}
