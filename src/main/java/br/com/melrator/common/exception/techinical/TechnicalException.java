/*
 * A checked exception whose only member is its serial version id.
 */
package br.com.melrator.common.exception.techinical;

public class TechnicalException extends Exception {

	private static final long serialVersionUID = 1L;
}
