package br.com.melrator.odonto.entity;

import javax.persistence.AttributeConverter;

/**
 * Stores a flag as 'S' or 'N', as the queries compare it.
 */
public class SimNaoConverter implements AttributeConverter<Boolean, String> {

	@Override
	public String convertToDatabaseColumn(Boolean valor) {
		return Boolean.TRUE.equals(valor) ? "S" : "N";
	}

	@Override
	public Boolean convertToEntityAttribute(String valor) {
		return "S".equals(valor);
	}
}
