/*
 * Holds one lazily created controller bound to MotivoInativacaoPacienteBO, which the constructor
 * hands to the inherited setClazz; getInstance is the access point used by callers.
 */
package br.com.melrator.paciente;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.paciente.bo.MotivoInativacaoPacienteBO;

import java.io.Serializable;

public class MotivoInativacaoPacienteSingleton extends SingletonController<MotivoInativacaoPacienteBO> implements Serializable {

    private static final long serialVersionUID = 7651100449565415591L;
    private static MotivoInativacaoPacienteSingleton INSTANCE;

    public MotivoInativacaoPacienteSingleton() {
        setClazz(MotivoInativacaoPacienteBO.class);
    }

    /**
     * Creates the instance only when none exists yet, so every later call returns the same object.
     */
    public static MotivoInativacaoPacienteSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MotivoInativacaoPacienteSingleton();
        }
        return INSTANCE;
    }

}
