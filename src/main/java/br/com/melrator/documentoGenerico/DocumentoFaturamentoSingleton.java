/*
 * Holds one shared controller for DocumentoFaturamentoBO, created on the first getInstance call
 * and reused afterwards.
 */
package br.com.melrator.documentoGenerico;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.documentoFaturamento.bo.DocumentoFaturamentoBO;

import java.io.Serializable;

public class DocumentoFaturamentoSingleton extends SingletonController<DocumentoFaturamentoBO> implements Serializable {

	private static final long serialVersionUID = 7651100449565415591L;
	private static DocumentoFaturamentoSingleton INSTANCE;

	public DocumentoFaturamentoSingleton() {
		super();
		// Gives the inherited controller the BO class it works with, after the base constructor
		// runs.
		setClazz(DocumentoFaturamentoBO.class);
	}

	public static DocumentoFaturamentoSingleton getInstance() {
		// Only the first call builds the instance; later calls return that same object.
		if (INSTANCE == null) {
			INSTANCE = new DocumentoFaturamentoSingleton();
		}
		return INSTANCE;
	}

}
