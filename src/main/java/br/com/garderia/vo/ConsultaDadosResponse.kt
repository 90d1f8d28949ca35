/*
 * Holds one decoded JSON response. Gson binds every property to the exact key in its
 * @SerializedName, so the Kotlin names can change freely, but the keys' irregular spelling and
 * case must stay as written. Examples are "dataelegibilidademax", "ElegibilidadeMax" and
 * "Carencia".
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields by reflection, so a missing key can leave even a non-null property null. Java
 * serialization works only if Employee, Participant, Balance, Salary, Dependant and Recipient are
 * Serializable too. historico and ip, typed Any?, receive Gson's generic maps, lists, strings or
 * numbers.
 */
data class ConsultaDadosResponse(
    @SerializedName("funcionario")
    val funcionario: Employee,
    @SerializedName("participante")
    val participante: Participant,
    @SerializedName("saldo")
    val saldo: Balance,
    @SerializedName("salario")
    val salario: Salary,
    @SerializedName("dependentes")
    val dependentes: List<Dependant>,
    @SerializedName("dataElegivelNormal")
    val dataElegivelNormal: String,
    @SerializedName("dataElegivelAntecipada")
    val dataElegivelAntecipada: String,
    @SerializedName("dataelegibilidademax")
    val dataElegibilidadeMax: String,
    @SerializedName("dataCota")
    val dataCota: String,
    @SerializedName("elegivelNormal")
    val elegivelNormal: Boolean,
    @SerializedName("ElegibilidadeMax")
    val elegibilidadeMax: Boolean,
    @SerializedName("elegivelAntecipada")
    val elegivelAntecipada: Boolean,
    @SerializedName("Carencia")
    val carencia: Boolean,
    @SerializedName("ContribParticipante")
    val contribParticipante: Double,
    @SerializedName("ContribPatrocinadora")
    val contribPatrocinadora: Double,
    @SerializedName("saldototal")
    val saldototal: Double,
    @SerializedName("percentualCrescSalarial")
    val percentualCrescSalarial: Int,
    @SerializedName("quantidadedepen")
    val quantidadeDependentes: Int,
    @SerializedName("historico")
    val historico: Any?,
    @SerializedName("beneficiarios")
    val beneficiarios: List<Recipient>,
    @SerializedName("ip")
    val ip: Any?,
    @SerializedName("percentualRentabilidade")
    val percentualRentabilidade: Double,
    @SerializedName("recursosPortadosFechada")
    val recursosPortadosFechada: Double,
    @SerializedName("recursosPortadosAberta")
    val recursosPortadosAberta: Double,
    @SerializedName("mensagem")
    val mensagem: String?,
    @SerializedName("simuladorHabilitado")
    val simuladorHabilitado: Boolean
): Serializable
