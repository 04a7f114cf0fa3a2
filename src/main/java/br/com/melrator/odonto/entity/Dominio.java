package br.com.melrator.odonto.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Dominio {

	@Id
	@GeneratedValue
	private Long id;

	public Long getId() {
		return id;
	}

	// Two loaded apart are the same domain value when their ids are.
	@Override
	public boolean equals(Object outro) {
		return outro instanceof Dominio && id != null && id.equals(((Dominio) outro).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}
