/*
 * Line of a budget carrying its value, a discount share, active and included flags stored as S or
 * N, and who changed its status and when. It owns the links to its budget and to a FaturaItem,
 * while the link to its OrcamentoProcedimento is owned by the procedure row and saved through
 * cascade.
 */
package br.com.melrator.odonto.entity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "orcamento_item")
public class OrcamentoItem {

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * Owning side of Orcamento.itens; without it the item is saved with no budget.
	 */
	@ManyToOne
	private Orcamento orcamento;

	/**
	 * The column lives in orcamento_procedimento, so the procedure's orcamentoItem must point back
	 * here; cascade saves and removes the procedure with the item.
	 */
	@OneToOne(mappedBy = "orcamentoItem", cascade = CascadeType.ALL)
	private OrcamentoProcedimento origemProcedimento;

	@Convert(converter = SimNaoConverter.class)
	private boolean ativo;

	@Convert(converter = SimNaoConverter.class)
	private boolean incluso;

	private BigDecimal valor;

	/**
	 * Starts at zero, so an item with no discount set adds nothing instead of null.
	 */
	private BigDecimal descontoRateio = BigDecimal.ZERO;

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataAlteracaoStatus;

	@ManyToOne
	private Profissional alteradoPor;

	/**
	 * LancamentoBO reads entries through faturaItem.faturaItem.fatura, starting here.
	 */
	@ManyToOne
	private FaturaItem faturaItem;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOrcamento(Orcamento orcamento) {
		this.orcamento = orcamento;
	}

	public OrcamentoProcedimento getOrigemProcedimento() {
		return origemProcedimento;
	}

	public void setOrigemProcedimento(OrcamentoProcedimento origemProcedimento) {
		this.origemProcedimento = origemProcedimento;
	}

	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void setIncluso(boolean incluso) {
		this.incluso = incluso;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getDescontoRateio() {
		return descontoRateio;
	}

	public void setDescontoRateio(BigDecimal descontoRateio) {
		this.descontoRateio = descontoRateio;
	}

	public Date getDataAlteracaoStatus() {
		return dataAlteracaoStatus;
	}

	public void setDataAlteracaoStatus(Date dataAlteracaoStatus) {
		this.dataAlteracaoStatus = dataAlteracaoStatus;
	}

	public Profissional getAlteradoPor() {
		return alteradoPor;
	}

	public void setAlteradoPor(Profissional alteradoPor) {
		this.alteradoPor = alteradoPor;
	}

	public void setFaturaItem(FaturaItem faturaItem) {
		this.faturaItem = faturaItem;
	}
}
