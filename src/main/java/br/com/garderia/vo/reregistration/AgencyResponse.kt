/*
 * Maps one bank agency from JSON with capitalized Portuguese keys onto read-only camelCase
 * properties.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class AgencyResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("Nome") val nome: String,
    @SerializedName("Codigo") val codigo: Int,
    @SerializedName("CodigoBanco") val codigoBanco: Int,
    @SerializedName("UF") val uf: String,
    @SerializedName("NomeComBanco") val nomeComBanco: String
) {
    /**
     * Returns only nomeComBanco, so a string template or any display that calls toString shows
     * just that combined label.
     */
    override fun toString(): String {
        return nomeComBanco
    }
}
