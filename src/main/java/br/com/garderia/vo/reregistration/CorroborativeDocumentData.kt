/*
 * Maps a JSON document record to Kotlin properties through Gson's SerializedName keys.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so callers can change it after parsing.
 */
data class CorroborativeDocumentData(
    @SerializedName("Id")
    var id: String,
    @SerializedName("Nome")
    var nome: String,
    @SerializedName("Tipo")
    var tipo: Int,
    @SerializedName("Flag")
    var flag: String,
    @SerializedName("TipoDocumentoId")
    var tipoDocumentoId: String
)
