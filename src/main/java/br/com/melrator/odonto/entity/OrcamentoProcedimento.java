/*
 * Ties a budget item to the treatment-plan procedure it came from. It owns the one-to-one column
 * orcamento_item_id behind OrcamentoItem.origemProcedimento and the many-to-one column
 * plano_tratamento_procedimento_id.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "orcamento_procedimento")
public class OrcamentoProcedimento {

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * Set this side as well as the item's origemProcedimento; only this one writes the column.
	 */
	@OneToOne
	@JoinColumn(name = "orcamento_item_id")
	private OrcamentoItem orcamentoItem;

	@ManyToOne
	@JoinColumn(name = "plano_tratamento_procedimento_id")
	private PlanoTratamentoProcedimento planoTratamentoProcedimento;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public OrcamentoItem getOrcamentoItem() {
		return orcamentoItem;
	}

	public void setOrcamentoItem(OrcamentoItem orcamentoItem) {
		this.orcamentoItem = orcamentoItem;
	}

	public void setPlanoTratamentoProcedimento(PlanoTratamentoProcedimento planoTratamentoProcedimento) {
		this.planoTratamentoProcedimento = planoTratamentoProcedimento;
	}
}
