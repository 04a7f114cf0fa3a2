/*
 * Contract for metric sources that return their indicator variation as a list.
 */
package br.com.melrator.indicador.bo;

import br.com.melrator.odonto.entity.Indicador;

import java.util.List;

public interface Metricas {
    public List<Indicador> variacao();
}
