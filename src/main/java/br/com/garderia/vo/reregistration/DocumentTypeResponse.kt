/*
 * Maps a JSON object through Gson into an immutable id, document name and integer document number.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class DocumentTypeResponse(

    @SerializedName("Id")
    val id: String,

    @SerializedName("Nome_Documento")
    val nomeDocumento: String,

    @SerializedName("Num_Documento")
    val numeroDocumento: Int
)
