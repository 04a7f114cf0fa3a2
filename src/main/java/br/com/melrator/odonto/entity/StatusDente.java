/*
 * Entity for a tooth status that holds only its generated id.
 */
package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class StatusDente {

	@Id
	@GeneratedValue
	private Long id;

	public Long getId() {
		return id;
	}
}
