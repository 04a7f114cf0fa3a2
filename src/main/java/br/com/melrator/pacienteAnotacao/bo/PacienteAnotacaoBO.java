/*
 * Business object for patient notes, built on the generic BO with "Odonto", adding a lookup of one
 * patient's notes.
 */
package br.com.melrator.pacienteAnotacao.bo;

import br.com.melrator.common.bo.BO;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.PacienteAnotacao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PacienteAnotacaoBO extends BO<PacienteAnotacao>{

	private static final long serialVersionUID = 1L;
	
	private Logger log = Logger.getLogger(PacienteAnotacaoBO.class);
    
    public PacienteAnotacaoBO(){
    	super("Odonto");
    	setClazz(PacienteAnotacao.class);
    }

	/**
	 * Filters on the paciente field and orders by data descending, so the newest note comes first.
	 * Any exception is logged and returns null instead of an empty list.
	 */
	public List<PacienteAnotacao> listByPaciente(Paciente paciente) {		
		try {			
			Map<String,Object> parametros = new HashMap<String, Object>();			
			parametros.put("paciente", paciente);
			return listByFields(parametros, new String[]{"data desc"});			
		} catch (Exception e) {
			LogIntelidenteSingleton.getInstance().makeLog("Erro no listByPaciente", e);
			return null;
		}
	}

}
