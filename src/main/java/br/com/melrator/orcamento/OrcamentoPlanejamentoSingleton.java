/*
 * Lazily created singleton that binds the generic SingletonController to OrcamentoPlanejamentoBO,
 * giving callers one shared access point to that BO; it adds no methods of its own.
 */
package br.com.melrator.orcamento;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.orcamento.bo.OrcamentoPlanejamentoBO;

import java.io.Serializable;

public class OrcamentoPlanejamentoSingleton extends SingletonController<OrcamentoPlanejamentoBO> implements Serializable {

    private static final long serialVersionUID = 7651100449565415591L;

    private static OrcamentoPlanejamentoSingleton INSTANCE;

    public OrcamentoPlanejamentoSingleton() {
        this.setClazz(OrcamentoPlanejamentoBO.class);
    }

    public static OrcamentoPlanejamentoSingleton getInstance() {
        if (INSTANCE == null)
            INSTANCE = new OrcamentoPlanejamentoSingleton();

        return INSTANCE;
    }
}
