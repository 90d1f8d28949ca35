/*
 * Holds one monthly record that Gson fills from snake_case JSON keys: Int year and month, two
 * Double values, and Java-Serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompleteHistoryMonth(
        @SerializedName("ano_cota")
        val ano: Int,
        @SerializedName("mes_cota")
        val mes: Int,
        @SerializedName("vlr_cota")
        val valorCota: Double,
        @SerializedName("rentab_acum")
        val rentabilidadeAcumulado: Double
) : Serializable
