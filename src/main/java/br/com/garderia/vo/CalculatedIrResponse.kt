/*
 * Holds a Gson-deserialized JSON response, with each property bound to its key by SerializedName
 * and the whole object Java-Serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CalculatedIrResponse(
    @SerializedName("aliquotas")
    val aliquotas: List<Rates>,
    @SerializedName("aliquotasParcelaVista")
    val aliquotasParcelaVista: List<Rates>,
    @SerializedName("contribuicaoMensal")
    val contribuicaoMensal: List<Any>?,
    @SerializedName("contribuicoesParcelaVista")
    val contribuicoesParcelaVista: List<Any>?,
    @SerializedName("impostoParcelaVista")
    val impostoParcelaVista: Double,
    @SerializedName("impostoRendaMensal")
    val impostoRendaMensal: Double,
    @SerializedName("valorcota")
    val valorcota: Double,
    @SerializedName("previsaoIr")
    val previsaoIr: List<Any>?
) : Serializable
