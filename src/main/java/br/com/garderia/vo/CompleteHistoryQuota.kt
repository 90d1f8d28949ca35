/*
 * Holds one record that Gson fills from JSON keys; the date and the variation stay unparsed
 * Strings, and the value is a Double.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompleteHistoryQuota(
        @SerializedName("cod_um")
        val codigo: Int,
        @SerializedName("dat_cmesum")
        val data: String,
        @SerializedName("vlr_cmesum")
        val valorCota: Double,
        @SerializedName("variacao")
        val variacao: String
) : Serializable
