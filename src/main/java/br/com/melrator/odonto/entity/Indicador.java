package br.com.melrator.odonto.entity;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * One row of an indicator query: id, descricao and valor.
 */
@Entity
public class Indicador {

	@Id
	private Long id;

	private String descricao;

	private BigDecimal valor;
}
