/*
 * Reads invoices of the Odonto unit. Besides the inherited save, find and remove, it lists one
 * patient's invoices filtered by a set of sub-statuses, and each Fatura comes back with its
 * lancamentos loaded eagerly.
 */
package br.com.melrator.faturamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.Fatura;
import br.com.melrator.odonto.entity.Paciente;

import java.util.List;

import javax.persistence.Query;

public class FaturaBO extends BO<Fatura> {

	private static final long serialVersionUID = 1L;

	public FaturaBO() {
		super("Odonto");
		setClazz(Fatura.class);
	}

	/**
	 * The patient's invoices whose subStatus is any of the list.
	 */
	public List<Fatura> getFaturasFromPacienteByOrSubStatus(Paciente paciente, List<Fatura.SubStatusFatura> subStatus) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT f FROM Fatura f ");
		// f.paciente = :paciente compares the patient by id, so a Paciente read in another context
		// with its id set still matches.
		sb.append("WHERE f.paciente = :paciente AND f.subStatus IN (:subStatus) ");

		Query query = getDao().createQuery(sb.toString());
		query.setParameter("paciente", paciente);
		query.setParameter("subStatus", subStatus);
		return castCollection(query.getResultList(), Fatura.class);
	}
}
