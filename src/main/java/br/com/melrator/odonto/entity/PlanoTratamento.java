/*
 * Treatment plan entity mapped to plano_tratamento, carrying only a generated id.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "plano_tratamento")
public class PlanoTratamento {

	@Id
	@GeneratedValue
	private Long id;

	public Long getId() {
		return id;
	}
}
