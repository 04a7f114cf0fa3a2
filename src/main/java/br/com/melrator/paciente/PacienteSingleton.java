/*
 * Controller for patient records. It computes age and pending-invoice status, and serves name
 * suggestions from a per-company cache of active patients, which persist refreshes after each
 * successful save. It also inactivates and reactivates a patient together with the patients
 * listByTitular returns for it. Inactivation and reactivation save each patient through persist,
 * so each save also refreshes the cache.
 */
package br.com.melrator.paciente;

import br.com.melrator.common.bo.SingletonController;
import br.com.melrator.common.exception.business.BusinessException;
import br.com.melrator.common.exception.techinical.TechnicalException;
import br.com.melrator.common.log.LogIntelidenteSingleton;
import br.com.melrator.common.util.Utils;
import br.com.melrator.faturamento.FaturaSingleton;
import br.com.melrator.odonto.entity.Dominio;
import br.com.melrator.odonto.entity.Fatura;
import br.com.melrator.odonto.entity.MotivoInativacaoPaciente;
import br.com.melrator.odonto.entity.Paciente;
import br.com.melrator.odonto.entity.Profissional;
import br.com.melrator.paciente.bo.PacienteBO;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class PacienteSingleton extends SingletonController<PacienteBO> implements Serializable {

    private static final long serialVersionUID = 7651100449565415591L;
    private static PacienteSingleton INSTANCE;

    public PacienteSingleton() {
        setClazz(PacienteBO.class);
    }

    public static PacienteSingleton getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PacienteSingleton();
        }
        return INSTANCE;
    }

    /**
     * Returns whole years from the birth date, taken in the system default zone, to today; one day
     * short of a 24th birthday gives 23. A missing birth date or any other exception is logged and
     * yields null, so callers must handle null.
     */
    public Integer getIdade(Paciente paciente) {
        try {
            if (paciente.getDadosBasico().getDataNascimento() == null) {
                throw new Exception("Paciente sem data de nascimento cadastrada!");
            }
            LocalDate nascimento = paciente.getDadosBasico().getDataNascimento().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            return Period.between(nascimento, LocalDate.now()).getYears();
        } catch (Exception e) {
            LogIntelidenteSingleton.getInstance().makeLog(e);
            return null;
        }
    }

    /**
     * True only when the invoice lookup returns at least one invoice in A_PLANEJAR, A_CONFERIR or
     * LANCAMENTO_ATRASADO; a null or empty result, or any exception (printed and logged), gives
     * false.
     */
    public boolean getPendenciaFinanceiraPaciente(Paciente paciente) {
        try {
            List<Fatura> faturasDevendo = FaturaSingleton.getInstance().getBo().getFaturasFromPacienteByOrSubStatus(paciente, Arrays.asList(Fatura.SubStatusFatura.A_PLANEJAR, Fatura.SubStatusFatura.A_CONFERIR, Fatura.SubStatusFatura.LANCAMENTO_ATRASADO));
            if (faturasDevendo != null && faturasDevendo.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogIntelidenteSingleton.getInstance().makeLog(e);
            return false;
        }
    }


    /**
     * Cache key "pacientes_" plus idEmpresa holds a copy of the company's active ("A") patients,
     * loaded on first use. Matching is a substring test with both sides unaccented and lowercased.
     * The stream collects into a new list, so sorting it leaves the cached list untouched. For the
     * search "ana", "Ana Lima" (index 0) sorts before "Mariana" (index 4).
     */
    public List<Paciente> listSugestoesComplete(String nome, Long idEmpresa) throws Exception {
        List<Paciente> pacientes = null;
        if (!this.getCache().containsKey("pacientes_" + idEmpresa)) {
            pacientes = getInstance().getBo().listByEmpresaEStatus(idEmpresa, "A");
            this.getCache().put("pacientes_" + idEmpresa, new ArrayList<>(pacientes));
        } else {
            pacientes = (List<Paciente>) this.getCache().get("pacientes_" + idEmpresa);
        }
        pacientes = pacientes.stream().filter(p -> Utils.unaccent(p.getDadosBasico().getNome().toLowerCase()).contains(Utils.unaccent(nome).toLowerCase())).collect(Collectors.toList());
        Collections.sort(pacientes, new SortByIndex(Utils.unaccent(nome).toLowerCase()));
        return pacientes;

    }

    /**
     * Only a successful save reloads the company's active list into the cache, so new patients
     * appear in suggestions and inactivated ones drop out. A failed save leaves the cache as it
     * was.
     */
    public boolean persist(Paciente paciente) throws BusinessException, TechnicalException, Exception {
        boolean persist = getInstance().getBo().persist(paciente);
        if (persist) {
            if (!this.getCache().containsKey("pacientes_" + paciente.getIdEmpresa()))
                this.getCache().put("pacientes_" + paciente.getIdEmpresa(), new ArrayList<>(getInstance().getBo().listByEmpresaEStatus(paciente.getIdEmpresa(), "A")));
            else
                this.getCache().replace("pacientes_" + paciente.getIdEmpresa(), new ArrayList<>(getInstance().getBo().listByEmpresaEStatus(paciente.getIdEmpresa(), "A")));
        }
        return persist;
    }

    // Ordena pela posição em que o termo buscado aparece no nome do paciente
    class SortByIndex implements Comparator<Paciente> {
        /**
         * Expected to be unaccented and lowercased already, because compare normalises only the
         * patient names.
         */
        private String nome;

        public SortByIndex(String nome) {
            this.nome = nome;
        }

        @Override
        public int compare(Paciente a, Paciente b) {
            if (Utils.unaccent(a.getDadosBasico().getNome().toLowerCase()).indexOf(nome) > Utils.unaccent(b.getDadosBasico().getNome().toLowerCase()).indexOf(nome)) {
                return 1;
            } else if (Utils.unaccent(a.getDadosBasico().getNome().toLowerCase()).indexOf(nome) < Utils.unaccent(b.getDadosBasico().getNome().toLowerCase()).indexOf(nome)) {
                return -1;
            } else
                return 0;
        }

    }

    /**
     * Every patient listByTitular returns for this patient and the professional's company that is
     * still active becomes inactive and takes the given justificativa; the result of each of those
     * saves is ignored. The patient itself gets the motivo and no justificativa. The descriptive
     * text is copied only when motivo enables it, so motivo must not be null. The result is the
     * reloaded patient, or null if its own save fails.
     */
    public Paciente inativarPaciente(Paciente paciente, Profissional profissional, MotivoInativacaoPaciente motivo, Dominio justificativa) throws Exception {
        List<Paciente> pacientes = getBo().listByTitular(paciente, profissional.getIdEmpresa());
        for (Paciente pacienteTitular : pacientes) {
            if (pacienteTitular.getStatus().equals("A")) {
                pacienteTitular.setAlteradoPor(profissional.getId());
                pacienteTitular.setDataUltimaAlteracao(new Date());
                pacienteTitular.setStatus("I");
                pacienteTitular.setJustificativa(justificativa);
                PacienteSingleton.getInstance().persist(pacienteTitular);
            }
        }
        paciente.setAlteradoPor(profissional.getId());
        paciente.setDataUltimaAlteracao(new Date());
        paciente.setStatus("I");
        paciente.setMotivoInativacao(motivo);
        paciente.setMotivoInativacaoDescritivo( motivo.getHabilitaDescritivo() ? motivo.getDescritivo() : null );
        if(this.persist(paciente)){
            return getBo().find(paciente);
        } else {
            return null;
        }
    }


    public Paciente ativarPaciente(Paciente paciente, Profissional profissional, Dominio justificativa) throws Exception {
        // Only related patients whose justificativa equals the given one, or where both are null,
        // are reactivated. Patients inactivated with another justificativa keep their status.
        // Status is not checked, so a matching active patient is saved again.
        List<Paciente> pacientes = PacienteSingleton.getInstance().getBo().listByTitular(paciente, profissional.getIdEmpresa());
        for (Paciente pacienteTitular : pacientes) {
            if ((pacienteTitular.getJustificativa() != null && pacienteTitular.getJustificativa().equals(justificativa)) || (pacienteTitular.getJustificativa() == null && justificativa == null)) {
                pacienteTitular.setAlteradoPor(profissional.getId());
                pacienteTitular.setDataUltimaAlteracao(new Date());
                pacienteTitular.setJustificativa(null);
                pacienteTitular.setStatus("A");
                PacienteSingleton.getInstance().persist(pacienteTitular);
            }
        }
        paciente.setAlteradoPor(profissional.getId());
        paciente.setDataUltimaAlteracao(new Date());
        paciente.setJustificativa(null);
        paciente.setStatus("A");
        // Reactivation also clears both motivo fields set by inativarPaciente.
        paciente.setMotivoInativacao(null);
        paciente.setMotivoInativacaoDescritivo(null);
        if(this.persist(paciente)){
            return getBo().find(paciente);
        } else {
            return null;
        }
    }

}
