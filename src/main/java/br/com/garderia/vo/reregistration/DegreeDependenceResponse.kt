/*
 * Maps a JSON object through Gson into an immutable id, description and integer code.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class DegreeDependenceResponse(

    @SerializedName("Id")
    val id: String,

    @SerializedName("dcr_gradpc")
    val descricao: String,

    @SerializedName("cod_gradpc")
    val codigo: Int
)
