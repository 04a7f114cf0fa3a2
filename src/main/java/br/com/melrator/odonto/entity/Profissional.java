/*
 * Professional entity with a generated id and the company it belongs to; OrcamentoItem.alteradoPor
 * points to it.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Profissional {

	@Id
	@GeneratedValue
	private Long id;

	private Long idEmpresa;

	public Long getId() {
		return id;
	}

	public Long getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Long idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
}
