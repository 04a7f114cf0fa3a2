/*
 * Invoice line that points to its invoice and, through faturaItem, to another FaturaItem;
 * LancamentoBO follows that second link before it reaches the invoice.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class FaturaItem {

	@Id
	@GeneratedValue
	private Long id;

	@ManyToOne
	private Fatura fatura;

	@ManyToOne
	private FaturaItem faturaItem;

	public void setFatura(Fatura fatura) {
		this.fatura = fatura;
	}

	public void setFaturaItem(FaturaItem faturaItem) {
		this.faturaItem = faturaItem;
	}
}
