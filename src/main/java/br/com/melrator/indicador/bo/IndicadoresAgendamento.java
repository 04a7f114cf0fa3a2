/*
 * Builds SQL text for appointment and patient-return counts; nothing here runs a query. Every
 * string uses the same parameters: ?1 is matched against the patient's id_empresa, and ?2 and ?3
 * are the bounds of a date range. Every result row has the shape id, descricao, valor, so the
 * caller can map each one the same way. Appointments are limited to one company only through their
 * patient join.
 */
package br.com.melrator.indicador.bo;

import br.com.melrator.odonto.entity.Indicador;

import java.util.List;

public class IndicadoresAgendamento implements Metricas{
    @Override
    public List<Indicador> variacao() {
        return null;
    }
    
    public String findTotalAgendamentosIndicador(){
        StringBuilder sb = new StringBuilder();
        // row_number() over() supplies a synthetic id column, since an aggregated count has no
        // natural key.
        sb.append("select row_number() over() as id, 'Agendamentos' as descricao, count(a.id) as valor ");
        sb.append("from agendamento a ");
        sb.append("	inner join paciente pa on pa.id = a.id_paciente ");
        // between includes both ends, so an appointment starting exactly at ?3 is still counted.
        sb.append("where pa.id_empresa = ?1 and a.inicio between ?2 and ?3 ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    
    public String totalAgendamentosAtendidos(){
        StringBuilder sb = new StringBuilder();
        sb.append("select row_number() over() as id, 'Atendimentos' as descricao, count(a.id) as valor ");
        sb.append("from agendamento a ");
        sb.append("	inner join paciente pa on pa.id = a.id_paciente ");
        sb.append("	left join status_agendamento sa on sa.id = a.id_status_agendamento ");
        sb.append("where pa.id_empresa = ?1 ");
        sb.append("	and a.inicio between ?2 and ?3 ");
        // The left join on status followed by "sa.id is not null" acts like an inner join, so
        // appointments with no status are never counted.
        sb.append("	and sa.id is not null and sa.descricao = 'Atendido' ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    
    public String totalAgendamentosComFaltas(){
        StringBuilder sb = new StringBuilder();
        sb.append("select row_number() over() as id, 'Faltas' as descricao, count(a.id) as valor ");
        sb.append("from agendamento a ");
        sb.append("	inner join paciente pa on pa.id = a.id_paciente ");
        sb.append("	left join status_agendamento sa on sa.id = a.id_status_agendamento ");
        sb.append("	left join motivo_status_agendamento msa on msa.id = a.id_motivo_status_agendamento ");
        sb.append("where pa.id_empresa = ?1 ");
        sb.append("	and a.inicio between ?2 and ?3 ");
        // Faltas and Cancelamentos share this status filter and differ only in the motivo
        // description, so they count disjoint subsets of 'Não Atendido' appointments.
        sb.append("	and sa.id is not null and sa.descricao = 'Não Atendido' ");
        sb.append("	and msa.id is not null and msa.descricao = 'Falta' ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    
    public String totalAgendamentosCancelados(){
        StringBuilder sb = new StringBuilder();
        sb.append("select row_number() over() as id, 'Cancelamentos' as descricao, count(a.id) as valor ");
        sb.append("from agendamento a ");
        sb.append("	inner join paciente pa on pa.id = a.id_paciente ");
        sb.append("	left join status_agendamento sa on sa.id = a.id_status_agendamento ");
        sb.append("	left join motivo_status_agendamento msa on msa.id = a.id_motivo_status_agendamento ");
        sb.append("where pa.id_empresa = ?1 ");
        sb.append("	and a.inicio between ?2 and ?3 ");
        sb.append("	and sa.id is not null and sa.descricao = 'Não Atendido' ");
        sb.append("	and msa.id is not null and msa.descricao = 'Cancelado' ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    
    public String totalPacientesForaDoRetorno(){
        StringBuilder sb = new StringBuilder();
        sb.append("select row_number() over() as id, 'Pacientes ativos fora do retorno' as descricao, count(pa.id) as valor ");
        sb.append("from paciente pa ");
        sb.append("	left join retorno r on pa.id = r.id_paciente ");
        // The date range sits in the ON clause rather than in WHERE. A patient whose returns all
        // fall outside the range still yields one row with a null r.id and is counted as out of
        // return.
        sb.append("		and r.data_retorno between ?2 and ?3 ");
        sb.append("where pa.id_empresa = ?1 and r.id is null and pa.status = 'A' ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    
    public String totalPacientesComRetorno(){
        StringBuilder sb = new StringBuilder();
        // count(distinct) is needed because a patient with two returns in the range joins to two
        // rows and would otherwise be counted as 2.
        sb.append("select row_number() over() as id, 'Pacientes ativos na lista de retorno' as descricao, count(distinct pa.id) as valor ");
        sb.append("from paciente pa ");
        sb.append("	left join retorno r on pa.id = r.id_paciente ");
        sb.append("		and r.data_retorno between ?2 and ?3 ");
        sb.append("where pa.id_empresa = ?1 and r.id is not null and pa.status = 'A' ");
        sb.append("group by indicador ");
        return sb.toString();
    }
    

}
