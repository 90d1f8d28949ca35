/*
 * Gson maps each JSON object with keys Id, PAIDESNACIONALIDADE, PAICOD and PAINOM onto one
 * read-only NacionalityResponse.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class NacionalityResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("PAIDESNACIONALIDADE") val pais: String,
    @SerializedName("PAICOD") val codigo: Int,
    @SerializedName("PAINOM") val nome: String
)
