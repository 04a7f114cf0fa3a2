/*
 * Declares the accessors shared by items that hold a tooth status, a list of tooth faces with a
 * string form and the allowed faces, and exclusion data: a String flag, its date and the id of the
 * professional.
 */
package br.com.melrator.odonto.interfaces;

import br.com.melrator.odonto.entity.StatusDente;

import java.util.Date;
import java.util.List;

public interface LocalProcedimentoDiagnostico {

    public String getDescricao();

    public StatusDente getStatusDente();

    public void setStatusDente(StatusDente statusDente);

    public List<String> getFacesArray();

    public void setFacesArray(List<String> faces);

    public String getFacesArrayStr();

    public List<String> getFacesPossiveis();

    public String getExcluido();

    public void setExcluido(String excluido);

    public Date getDataExclusao();

    public void setDataExclusao(Date dataExclusao);

    public Long getExcluidoPorProfissional();

    public void setExcluidoPorProfissional(Long idProfissional);

}
