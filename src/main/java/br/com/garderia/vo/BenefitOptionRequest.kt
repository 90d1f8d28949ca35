/*
 * Holds a chosen benefit option for sending as JSON; each annotation pins the key to the current
 * property name, so renaming a property keeps the wire key.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BenefitOptionRequest(
        @SerializedName("pagamentoVista")
        val pagamentoVista: Int,
        @SerializedName("percentualPagamentoVista")
        val percentualPagamentoVista: Double,
        @SerializedName("tipoRenda")
        val tipoRenda: Int,
        @SerializedName("prazoDeterminadoAnos")
        val prazoDeterminadoAnos: Int,
        @SerializedName("percentualSaldo")
        val percentualSaldo: Double,
) : Serializable
