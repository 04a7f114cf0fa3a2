/*
 * Holds one lazily created controller whose business object is ContaOrigemFaturaBO, which it
 * passes to the inherited setClazz on construction; callers reach it through getInstance.
 */
package br.com.melrator.paciente;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.paciente.bo.ContaOrigemFaturaBO;

import java.io.Serializable;

public class ContaOrigemFaturaSingleton extends SingletonController<ContaOrigemFaturaBO> implements Serializable {

    private static final long serialVersionUID = 7651100449565415591L;
    private static ContaOrigemFaturaSingleton INSTANCE;

    public ContaOrigemFaturaSingleton() {
        setClazz(ContaOrigemFaturaBO.class);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ContaOrigemFaturaSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ContaOrigemFaturaSingleton();
        }
        return INSTANCE;
    }

}
