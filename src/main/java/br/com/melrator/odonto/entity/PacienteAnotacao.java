/*
 * Note about a patient, with a many-to-one link and a timestamp keeping the time of day; the note
 * owns the link, so Paciente holds no reference to its notes.
 */
package br.com.melrator.odonto.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class PacienteAnotacao {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Paciente paciente;

	@Temporal(TemporalType.TIMESTAMP)
	private Date data;

	public Long getId() {
		return id;
	}

	public void setPaciente(Paciente paciente) {
		this.paciente = paciente;
	}

	public void setData(Date data) {
		this.data = data;
	}
}
