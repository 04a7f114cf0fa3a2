/*
 * A checked exception declaring nothing but its serial version id.
 */
package br.com.melrator.common.exception.business;

public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;
}
