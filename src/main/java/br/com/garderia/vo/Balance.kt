/*
 * Holds the balance amounts for one idFrg, read by Gson from the keys shown, and declares
 * Serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * saldoTotal is taken as sent, never computed from the other four amounts here.
 */
data class Balance(

    @SerializedName("idFrg")
    val idFrg: Long,

    @SerializedName("saldoParticipante")
    val saldoParticipante: Double,

    @SerializedName("saldoPatrocinadora")
    val saldoPatrocinadora: Double,

    @SerializedName("recursosPortadosAberta")
    val recursosPortadosAberta: Double,

    @SerializedName("recursosPortadosFechada")
    val recursosPortadosFechada: Double,

    @SerializedName("saldoTotal")
    val saldoTotal: Double

) : Serializable
