/*
 * Invoice entity tying a patient to a sub-status and to the Lancamento rows that point back at it;
 * those rows are loaded together with each invoice.
 */
package br.com.melrator.odonto.entity;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

@Entity
public class Fatura {

	public enum SubStatusFatura {
		A_PLANEJAR, A_CONFERIR, LANCAMENTO_ATRASADO
	}

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Paciente paciente;

	/**
	 * Stored as the constant's name, so renaming a constant leaves rows already saved unreadable.
	 */
	@Enumerated(EnumType.STRING)
	private SubStatusFatura subStatus;

	@OneToMany(mappedBy = "fatura", fetch = FetchType.EAGER)
	private List<Lancamento> lancamentos;

	public void setPaciente(Paciente paciente) {
		this.paciente = paciente;
	}

	public void setSubStatus(SubStatusFatura subStatus) {
		this.subStatus = subStatus;
	}
}
