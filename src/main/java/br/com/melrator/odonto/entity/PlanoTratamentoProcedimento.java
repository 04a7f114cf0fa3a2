/*
 * Procedure within a treatment plan, linking the plan through id_plano_tratamento and the
 * procedure through id_procedimento, with a one-letter status.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "plano_tratamento_procedimento")
public class PlanoTratamentoProcedimento {

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * Explicit join column names replace the default planoTratamento_id style names.
	 */
	@ManyToOne
	@JoinColumn(name = "id_plano_tratamento")
	private PlanoTratamento planoTratamento;

	@ManyToOne
	@JoinColumn(name = "id_procedimento")
	private Procedimento procedimento;

	// "F" when done
	private String status;

	public void setPlanoTratamento(PlanoTratamento planoTratamento) {
		this.planoTratamento = planoTratamento;
	}

	public void setProcedimento(Procedimento procedimento) {
		this.procedimento = procedimento;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
