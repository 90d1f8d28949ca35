/*
 * Gson binds the keys "Id", "descricao" and "codigo" to an immutable id, description and code.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class EthnicityResponse(

    @SerializedName("Id")
    val id: String,

    @SerializedName("descricao")
    val descricao: String,

    @SerializedName("codigo")
    val codigo: Int
)
