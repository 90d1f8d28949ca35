/*
 * Holds a photo-rating result that Gson reads from lowercase keys. Its properties are val, so they
 * cannot be reassigned, and confidence is a Double rather than text.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class RatePhotoResponse (
    @SerializedName("status")
    val status: String,
    @SerializedName("mensagem")
    val mensagem: String,
    @SerializedName("observacoes")
    val observacoes: String,
    @SerializedName("percentualConfianca")
    val percentualConfianca: Double,
    @SerializedName("sucessoEnvio")
    val sucessoEnvio: Boolean)
