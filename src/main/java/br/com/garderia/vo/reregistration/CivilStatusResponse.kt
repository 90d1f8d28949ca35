/*
 * Holds one record that Gson decodes from the JSON keys named in @SerializedName.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * codigo is read as an Int, while id stays a String.
 */
data class CivilStatusResponse(
    @SerializedName("Id")
    val id: String,
    @SerializedName("dcr_estcv")
    val descricao: String,
    @SerializedName("cod_estcv")
    val codigo: Int,
)
