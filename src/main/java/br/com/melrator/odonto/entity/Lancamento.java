/*
 * Entry entity with a free-text status and a link to its invoice. The link is the owning side of
 * Fatura's lancamentos, so calling setFatura is what stores it.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Lancamento {

	@Id
	@GeneratedValue
	private Long id;

	private String status;

	@ManyToOne
	private Fatura fatura;

	public Long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setFatura(Fatura fatura) {
		this.fatura = fatura;
	}
}
