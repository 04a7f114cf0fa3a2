/*
 * Patient entity scoped to a company by idEmpresa, with an embedded name and birth date, a status
 * letter and an optional titular patient. It also records who last changed it and when, plus a
 * justification and an inactivation reason with free text. PacienteBO filters on idEmpresa, status
 * and titular.
 */
package br.com.melrator.odonto.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "paciente")
public class Paciente {

	@Id
	@GeneratedValue
	private Long id;

	/**
	 * Plain id mapped to column id_empresa, not an entity link; PacienteBO filters by it.
	 */
	@Column(name = "id_empresa")
	private Long idEmpresa;

	// "A" ativo, "I" inativo
	private String status;

	@Embedded
	private DadosBasico dadosBasico;

	/**
	 * Self-reference to another patient; PacienteBO.listByTitular finds the patients pointing at a
	 * given one.
	 */
	@ManyToOne
	private Paciente titular;

	/**
	 * A bare id, unlike OrcamentoItem.alteradoPor, which links to a Profissional entity.
	 */
	private Long alteradoPor;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dataUltimaAlteracao;

	/**
	 * Dominio compares by id, so two separately loaded justifications with equal ids are equal.
	 */
	@ManyToOne
	private Dominio justificativa;

	@ManyToOne
	private MotivoInativacaoPaciente motivoInativacao;

	private String motivoInativacaoDescritivo;

	public Long getId() {
		return id;
	}

	public Long getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Long idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public DadosBasico getDadosBasico() {
		return dadosBasico;
	}

	public void setDadosBasico(DadosBasico dadosBasico) {
		this.dadosBasico = dadosBasico;
	}

	public void setTitular(Paciente titular) {
		this.titular = titular;
	}

	public void setAlteradoPor(Long alteradoPor) {
		this.alteradoPor = alteradoPor;
	}

	public void setDataUltimaAlteracao(Date dataUltimaAlteracao) {
		this.dataUltimaAlteracao = dataUltimaAlteracao;
	}

	public Dominio getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(Dominio justificativa) {
		this.justificativa = justificativa;
	}

	public MotivoInativacaoPaciente getMotivoInativacao() {
		return motivoInativacao;
	}

	public void setMotivoInativacao(MotivoInativacaoPaciente motivoInativacao) {
		this.motivoInativacao = motivoInativacao;
	}

	public String getMotivoInativacaoDescritivo() {
		return motivoInativacaoDescritivo;
	}

	public void setMotivoInativacaoDescritivo(String motivoInativacaoDescritivo) {
		this.motivoInativacaoDescritivo = motivoInativacaoDescritivo;
	}
}
