/*
 * Holds one set of contribution figures decoded from JSON, with every amount as a Double and data
 * as an unparsed string.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches keys case-sensitively, so percentualImpostoDeRenda, idfrg, Valorinicial,
 * salarioestimado and valoraporte must arrive spelled exactly so.
 */
data class FutureContributions (
    @SerializedName("percentualImpostoDeRenda") val percentualIR: Double,
    @SerializedName("idfrg") val idFrg: Long,
    @SerializedName("data") val data: String,
    @SerializedName("contribuicaoMinima") val contribuicaoMinima: Double,
    @SerializedName("contribuicaoParticipante") val contribuicaoParticipante: Double,
    @SerializedName("contribuicaoPatrocinadora") val contribuicaoPatrocinadora: Double,
    @SerializedName("valorCota") val valorCota: Double,
    @SerializedName("Valorinicial") val valorInicial: Double,
    @SerializedName("salarioestimado") val salarioEstimado: Double,
    @SerializedName("valoraporte") val valorAporte: Double
) : Serializable
