/*
 * Reason for making a patient inactive, with a description, an active flag and an optional
 * free-text descritivo gated by habilitaDescritivo; instances sort by description.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class MotivoInativacaoPaciente implements Comparable<MotivoInativacaoPaciente> {

	@Id
	@GeneratedValue
	private Long id;

	private String descricao;

	private boolean ativo;

	/**
	 * Boxed, so it may be null as well as true or false.
	 */
	private Boolean habilitaDescritivo;

	private String descritivo;

	public Long getId() {
		return id;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public Boolean getHabilitaDescritivo() {
		return habilitaDescritivo;
	}

	public void setHabilitaDescritivo(Boolean habilitaDescritivo) {
		this.habilitaDescritivo = habilitaDescritivo;
	}

	public String getDescritivo() {
		return descritivo;
	}

	public void setDescritivo(String descritivo) {
		this.descritivo = descritivo;
	}

	// By descricao.
	@Override
	public int compareTo(MotivoInativacaoPaciente outro) {
		// Uses String's case-sensitive natural order, so "b" sorts after "Z"; a null descricao on
		// either side throws NullPointerException.
		return descricao.compareTo(outro.descricao);
	}
}
