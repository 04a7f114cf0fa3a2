/*
 * Pairs a Tag, held in the field entidade, with a document type held as a Dominio; both links are
 * many-to-one, so many rows can share one tag.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class TagDocumento {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Tag entidade;

	@ManyToOne
	private Dominio tipoDocumento;

	public Long getId() {
		return id;
	}

	public void setEntidade(Tag entidade) {
		this.entidade = entidade;
	}

	public void setTipoDocumento(Dominio tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
}
