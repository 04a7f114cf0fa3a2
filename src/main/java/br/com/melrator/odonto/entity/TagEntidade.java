/*
 * Names one attribute, atributo, of the Tag it points to; since that Tag's entidade holds a class
 * name, each row pairs a class with one of its attributes.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tag_entidade")
public class TagEntidade {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Tag entidade;

	private String atributo;

	public Long getId() {
		return id;
	}

	public Tag getEntidade() {
		return entidade;
	}

	public void setEntidade(Tag entidade) {
		this.entidade = entidade;
	}

	public String getAtributo() {
		return atributo;
	}

	public void setAtributo(String atributo) {
		this.atributo = atributo;
	}
}
