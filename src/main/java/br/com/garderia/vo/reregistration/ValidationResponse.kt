/*
 * Pairs a campo with its mensagem, as Gson maps them from JSON.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class ValidationResponse(
    @SerializedName("campo") val campo: String,
    @SerializedName("mensagem") val mensagem: String,
)
