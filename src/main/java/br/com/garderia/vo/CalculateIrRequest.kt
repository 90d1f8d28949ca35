/*
 * Packs the values sent for an IR calculation, each under a fixed JSON key.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class CalculateIrRequest(
        @SerializedName("idfrg")
        val idFrg: Long,
        @SerializedName("regimeTributacao")
        val regimeTributacao: String,
        @SerializedName("rendaMensal")
        val rendaMensal: Double,
        @SerializedName("parcelaVista")
        val  valorParcelaVista: Double,
        @SerializedName("idade")
        val  idade: Int
)
