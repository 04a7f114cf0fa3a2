package br.com.melrator;

import br.com.melrator.odonto.entity.MotivoInativacaoPaciente;
import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.Profissional;
import br.com.melrator.paciente.MotivoInativacaoPacienteSingleton;
import br.com.melrator.paciente.PacienteSingleton;

/**
 * Example against the local database: two patients of a new company, the suggestions for a
 * typed name (the first argument, "jose" when none), then one of them inactivated.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		String digitado = args.length > 0 ? args[0] : "jose";
		Long empresa = System.currentTimeMillis();
		PacienteSingleton pacientes = PacienteSingleton.getInstance();

		Paciente jose = Dados.paciente("José da Silva", empresa, "A");
		pacientes.persist(jose);
		pacientes.persist(Dados.paciente("Maria Josefina Souza", empresa, "A"));

		System.out.println("Sugestões para \"" + digitado + "\" na empresa " + empresa + ":");
		for (Paciente paciente : pacientes.listSugestoesComplete(digitado, empresa)) {
			System.out.println("  " + paciente.getId() + " " + paciente.getDadosBasico().getNome());
		}

		MotivoInativacaoPaciente motivo = new MotivoInativacaoPaciente();
		motivo.setDescricao("Mudança");
		motivo.setHabilitaDescritivo(true);
		motivo.setDescritivo("Mudou de cidade");
		MotivoInativacaoPacienteSingleton.getInstance().getBo().persist(motivo);
		Profissional profissional = new Profissional();
		profissional.setIdEmpresa(empresa);

		Paciente inativado = pacientes.inativarPaciente(jose, profissional, motivo, null);
		System.out.println("Inativado: " + inativado.getId() + " " + inativado.getDadosBasico().getNome()
				+ ", status " + inativado.getStatus() + ", motivo: " + inativado.getMotivoInativacaoDescritivo());
		// Hibernate's connection pool keeps a thread of its own running.
		System.exit(0);
	}
}
