package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
    Modelo de uma Solicitação de Reembolso
*/
data class Refund (

    @SerializedName("name")
    val name : String,

    @SerializedName("protocol")
    val protocol : String,

    @SerializedName("originalProtocol")
    val originalProtocol : String?,

    @SerializedName("status")
    val status : String,

    @SerializedName("receivingDate")
    val receivingDate : String,

    @SerializedName("paymentDate")
    val paymentDate : String,

    @SerializedName("attendanceDate")
    val attendanceDate : String,

    @SerializedName("provider")
    val provider : String,

    @SerializedName("displayedValue")
    val displayedValue : Long,

    @SerializedName("refundedValue")
    val refundedValue :Long,

    @SerializedName("returnReason")
    val returnReason: String?
) : Serializable
