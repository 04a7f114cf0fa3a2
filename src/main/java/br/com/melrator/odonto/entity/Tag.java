package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Transient;

@Entity
public class Tag {

	@Id
	@GeneratedValue
	private Long id;

	// Full name of the entity class the tag reads from
	private String entidade;

	private String descricao;

	// The object whose attribute is read; not stored
	@Transient
	private Object objetoEntidade;

	public Long getId() {
		return id;
	}

	public String getEntidade() {
		return entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Object getObjetoEntidade() {
		return objetoEntidade;
	}

	public void setObjetoEntidade(Object objetoEntidade) {
		this.objetoEntidade = objetoEntidade;
	}
}
