/*
 * Holds a scholarity option that Gson maps from the JSON keys Id, descricao and codigo.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class ScholarityResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("descricao") val descricao: String,
    @SerializedName("codigo") val codigo: Int,
)
