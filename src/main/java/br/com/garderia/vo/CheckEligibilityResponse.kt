/*
 * Holds one eligibility calculation result decoded from JSON by Gson. Each @SerializedName ties a
 * property to its wire key, so keys with a different case or spelling still land on the camel-case
 * names: "TotalProjetado" fills totalProjetado, "datavalida" fills dataValida, and
 * "fatorSaldoProje" fills fatorSaldoProjetado.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without calling its constructor, so a key missing from the JSON leaves
 * its field at the JVM default: 0.0 for Double, false for Boolean, and null for the rest,
 * including the non-null fatorAtuarial and idadeDataPrevista. Properties typed Any receive Gson's
 * generic values: Double for numbers, String, ArrayList for arrays, or LinkedTreeMap for objects.
 */
data class CheckEligibilityResponse(
    @SerializedName("parcelaVista")
    val parcelaVista: Double,
    @SerializedName("parcelaVistaQuota")
    val parcelaVistaQuota: Double,
    @SerializedName("rendaMensal")
    val rendaMensal: Double,
    @SerializedName("rendaMensalQuota")
    val rendaMensalQuota: Double,
    @SerializedName("fatorAtuarial")
    val fatorAtuarial: Any,
    @SerializedName("irParcelaVista")
    val irParcelaVista: Double,
    @SerializedName("irRendaMensal")
    val irRendaMensal: Double,
    @SerializedName("mensagem")
    val mensagem: String?,
    @SerializedName("calculoValido")
    val calculoValido: Boolean,
    @SerializedName("TotalProjetado")
    val totalProjetado: Double,
    @SerializedName("SaldoTotal")
    val saldoTotal: Double,
    @SerializedName("contribuicoesFuturas")
    val contribuicoesFuturas: Any?,
    @SerializedName("projecaoPatrocinadora")
    val projecaoPatrocinadora: Double,
    @SerializedName("projecaoParticipante")
    val projecaoParticipante: Double,
    @SerializedName("datavalida")
    val dataValida: Boolean,
    @SerializedName("Rentabilidade")
    val rentabilidade: Double,
    @SerializedName("AporteTotal")
    val aporteTotal: Double,
    @SerializedName("TotalEsporadica")
    val totalEsporadica: Double,
    @SerializedName("UR")
    val uR: Double,
    @SerializedName("saldototalInvalidez")
    val saldoTotalInvalidez: Double,
    @SerializedName("saldoProjetado")
    val saldoProjetado: Double,
    @SerializedName("aliquotas")
    val aliquotas: Any?,
    @SerializedName("elegivel")
    val elegivel: String?,
    @SerializedName("mensagemValorContrib")
    val mensagemValorContrib: String?,
    @SerializedName("percentualCrescSalarialNovoPart")
    val percentualCrescSalarialNovoPart: Double,
    @SerializedName("idadedataprevista")
    val idadeDataPrevista: Any,
    @SerializedName("percentualRentabilidade")
    val percentualRentabilidade: Double,
    @SerializedName("mediacontribuicao")
    val mediaContribuicao: Double,
    @SerializedName("fatorSaldoProje")
    val fatorSaldoProjetado: Double,
    @SerializedName("mesesSaldoProje")
    val mesesSaldoProjetado: Any?
): Serializable
