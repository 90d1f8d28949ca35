/*
 * Gson fills one read-only NaturalnessResponse per JSON object, reading PAICOD into paisCodigo,
 * the same key NacionalityResponse reads into codigo.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class NaturalnessResponse(
    @SerializedName("NATCOD") val codigo: Int,
    @SerializedName("PAICOD") val paisCodigo: Int,
    @SerializedName("NATDES") val naturalidade: String,
    @SerializedName("NATDESSIGLA") val naturalidadeSigla: String,
    @SerializedName("Id") val id: String
)
