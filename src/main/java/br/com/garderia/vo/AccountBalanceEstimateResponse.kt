/*
 * Holds one balance-estimate result deserialized by Gson, where each property is bound to a JSON
 * key through its SerializedName annotation rather than its Kotlin name. Gson matches keys
 * case-sensitively, so keys such as TotalProjetado, SaldoTotal and UR reach their lower-case
 * properties only through these annotations. Only rendaMensal is declared with var and can be
 * changed after parsing.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also serializes the contribuicoesFuturas and aliquotas lists,
 * so FutureContributions and Rates must be Serializable or writing fails with
 * NotSerializableException. Because elegivel is typed Any?, Gson fills it with whatever shape the
 * JSON holds, such as a Boolean, String, Double or map. Gson can build this class without its
 * constructor, so a non-null property may still hold null if its key is absent.
 */
data class AccountBalanceEstimateResponse (

    @SerializedName("parcelaVista")
    val parcelaVista: Double,

    @SerializedName("parcelaVistaQuota")
    val parcelaVistaQuota: Double,

    @SerializedName("rendaMensal")
    var rendaMensal: Double,

    @SerializedName("rendaMensalQuota")
    val rendaMensalQuota: String,

    @SerializedName("fatorAtuarial")
    val fatorAtuarial: Double,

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
    val contribuicoesFuturas: List<FutureContributions>,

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
    val aliquotas: List<Rates>,

    @SerializedName("elegivel")
    val elegivel: Any?,

    @SerializedName("mensagemValorContrib")
    val mensagemValorContrib: String?,

    @SerializedName("percentualCrescSalarialNovoPart")
    val percentualCrescSalarialNovoPart: Double,

    @SerializedName("idadedataprevista")
    val idadeDataPrevista: Int,

    @SerializedName("percentualRentabilidade")
    val percentualRentabilidade: Double,

    @SerializedName("mediacontribuicao")
    val mediaContribuicao: Double,

    @SerializedName("fatorSaldoProje")
    val fatorSaldoProjetado: Double,

    @SerializedName("mesesSaldoProje")
    val mesesSaldoProjetado: Int?,

    @SerializedName("datafimbeneficio")
    val dataFimBeneficio: String

): Serializable
