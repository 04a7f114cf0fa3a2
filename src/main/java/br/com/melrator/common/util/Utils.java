package br.com.melrator.common.util;

import java.text.Normalizer;

public class Utils {

	/**
	 * The text without its accents: "José" gives "Jose".
	 */
	public static String unaccent(String texto) {
		return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
