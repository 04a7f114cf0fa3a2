/*
 * Business object for DocumentoFaturamento rows of the Odonto persistence unit, adding nothing to
 * the base class's reads and writes.
 */
package br.com.melrator.documentoFaturamento.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.DocumentoFaturamento;

public class DocumentoFaturamentoBO extends BO<DocumentoFaturamento> {

	private static final long serialVersionUID = 1L;

	public DocumentoFaturamentoBO() {
		super("Odonto");
		setClazz(DocumentoFaturamento.class);
	}
}
