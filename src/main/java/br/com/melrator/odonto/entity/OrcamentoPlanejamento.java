/*
 * Planning row of a budget; its orcamento field owns the link behind Orcamento.planejamento, so it
 * must be set for the row to be tied to a budget.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class OrcamentoPlanejamento {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Orcamento orcamento;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOrcamento(Orcamento orcamento) {
		this.orcamento = orcamento;
	}
}
