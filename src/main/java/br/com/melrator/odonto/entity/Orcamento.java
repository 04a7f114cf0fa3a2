/*
 * Budget entity that stands either as the budget or as a copy pointing back to it through
 * orcamentoOriginal. It owns its items and planning rows: saving or removing it cascades to them,
 * and both lists load with it. OrcamentoListener receives its JPA lifecycle events, and
 * SimNaoConverter stores ativo and aprovado as S or N. With BO.persist, a budget whose id is null
 * is inserted and one with an id is merged.
 */
package br.com.melrator.odonto.entity;

import br.com.melrator.orcamento.OrcamentoListener;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "orcamento")
@EntityListeners(OrcamentoListener.class)
public class Orcamento {

	@Id
	@GeneratedValue
	private Long id;

	// "S" for a version copy, "N" for the budget itself
	private String versao = "N";

	@Convert(converter = SimNaoConverter.class)
	private boolean ativo;

	@Convert(converter = SimNaoConverter.class)
	private boolean aprovado;

	// Stored for a version copy; the budget's own number is worked out when it is loaded.
	@Column(updatable = false)
	private Integer nVersao;

	/**
	 * Set on copies only; OrcamentoBO counts the rows pointing here to number versions.
	 */
	@ManyToOne
	private Orcamento orcamentoOriginal;

	/**
	 * mappedBy makes each item's orcamento field the stored link, so an item added here must also
	 * have setOrcamento called with this budget.
	 */
	@OneToMany(mappedBy = "orcamento", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	private List<OrcamentoItem> itens = new ArrayList<OrcamentoItem>();

	@OneToMany(mappedBy = "orcamento", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Fetch(FetchMode.SELECT)
	private List<OrcamentoPlanejamento> planejamento = new ArrayList<OrcamentoPlanejamento>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public boolean isAprovado() {
		return aprovado;
	}

	public void setAprovado(boolean aprovado) {
		this.aprovado = aprovado;
	}

	public Integer getnVersao() {
		return nVersao;
	}

	/**
	 * The column is not updatable, so only the value present at insert is written; a later change
	 * is ignored by merge.
	 */
	public void setnVersao(Integer nVersao) {
		this.nVersao = nVersao;
	}

	public void setOrcamentoOriginal(Orcamento orcamentoOriginal) {
		this.orcamentoOriginal = orcamentoOriginal;
	}

	public List<OrcamentoItem> getItens() {
		return itens;
	}

	public List<OrcamentoPlanejamento> getPlanejamento() {
		return planejamento;
	}
}
