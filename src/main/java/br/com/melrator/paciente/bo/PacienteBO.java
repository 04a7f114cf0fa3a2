/*
 * Reads patients of the Odonto unit. Besides the inherited save, find and remove, it lists a
 * company's patients with a given status sorted by name, and a company's patients whose titular is
 * a given patient.
 */
package br.com.melrator.paciente.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.Paciente;

import java.util.List;

import javax.persistence.Query;

public class PacienteBO extends BO<Paciente> {

	private static final long serialVersionUID = 1L;

	public PacienteBO() {
		super("Odonto");
		setClazz(Paciente.class);
	}

	/**
	 * The company's patients with that status, by name.
	 */
	public List<Paciente> listByEmpresaEStatus(Long idEmpresa, String status) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT p FROM Paciente p ");
		// A null status matches no patient, since SQL equality with NULL is never true.
		sb.append("WHERE p.idEmpresa = :idEmpresa AND p.status = :status ");
		sb.append("ORDER BY p.dadosBasico.nome ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("idEmpresa", idEmpresa);
		query.setParameter("status", status);
		return castCollection(query.getResultList(), Paciente.class);
	}

	/**
	 * The company's patients whose titular is the given patient.
	 */
	public List<Paciente> listByTitular(Paciente titular, Long idEmpresa) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT p FROM Paciente p ");
		// p.titular = :titular compares by id, so a titular read in another context still matches;
		// a patient who is their own titular is listed too.
		sb.append("WHERE p.titular = :titular AND p.idEmpresa = :idEmpresa ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("titular", titular);
		query.setParameter("idEmpresa", idEmpresa);
		return castCollection(query.getResultList(), Paciente.class);
	}
}
