/*
 * Business object for patient inactivation reasons, built on the generic BO with "Odonto"; besides
 * the inherited operations it lists the reasons marked active.
 */
package br.com.melrator.paciente.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.odonto.entity.MotivoInativacaoPaciente;

import java.util.Collections;
import java.util.List;

import javax.persistence.Query;

import org.apache.log4j.Logger;

public class MotivoInativacaoPacienteBO extends BO<MotivoInativacaoPaciente> {

	private static final long serialVersionUID = 1L;
	
    private Logger log = Logger.getLogger(MotivoInativacaoPacienteBO.class);

	public MotivoInativacaoPacienteBO() {
		super("Odonto");
		setClazz(MotivoInativacaoPaciente.class);
	}

	/**
	 * Selects the reasons with ativo = true and sorts them by the entity's natural ordering when
	 * the result is not null. Any exception is logged and returns null, so callers must allow for
	 * a null list.
	 */
	@SuppressWarnings("unchecked")
	public List<MotivoInativacaoPaciente> listMotivosAtivos() {
		try {
            StringBuffer sb = new StringBuffer();
            sb.append("\tSELECT ");
            sb.append("\t\tdistinct m ");
            sb.append("\tFROM MotivoInativacaoPaciente m ");
            sb.append("\tWHERE m.ativo = true ");

			Query query = getDao().createQuery(sb.toString());
			List<MotivoInativacaoPaciente> motivos = castCollection(query.getResultList(), MotivoInativacaoPaciente.class);
			if ( motivos!=null ){
				Collections.sort(motivos);
			}
			return motivos;
		} catch (Exception e) {
            log.error("Erro no listMotivosAtivos", e);
			return null;
		}
	}

}
