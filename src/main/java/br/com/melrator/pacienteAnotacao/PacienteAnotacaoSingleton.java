/*
 * Holds one lazily created controller bound to PacienteAnotacaoBO through the inherited setClazz,
 * shared by all callers through getInstance.
 */
package br.com.melrator.pacienteAnotacao;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.pacienteAnotacao.bo.PacienteAnotacaoBO;

import java.io.Serializable;

public class PacienteAnotacaoSingleton extends SingletonController<PacienteAnotacaoBO> implements Serializable  {
    
    private static final long serialVersionUID = 7651100449565415591L;
    private static PacienteAnotacaoSingleton INSTANCE;
    
    public PacienteAnotacaoSingleton(){
        setClazz(PacienteAnotacaoBO.class);
    }
    
    /**
     * Builds the instance on the first call, then returns that same object on every later call.
     */
    public static PacienteAnotacaoSingleton getInstance(){
        if(INSTANCE == null){
            INSTANCE = new PacienteAnotacaoSingleton();
        } 
        return INSTANCE;
    }

}
