/*
 * Holds a protocol number, a Refund list and a status, each a mutable var that defaults to empty.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Protocol(
    @SerializedName("number") var number: String = "",
    @SerializedName("refundDetails") var refundDetails: List<Refund> = arrayListOf(),
    @SerializedName("status") var status: String = ""
) : Serializable
