/*
 * Holds one city record that Gson decodes from JSON.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class CityResponse(
    @SerializedName("cod_estado")
    val estadoCodigo: String,
    @SerializedName("cod_munici")
    val municipioCodigo: String,
    @SerializedName("dcr_munici")
    val municipio: String,
    @SerializedName("Id")
    val id: String,
)
