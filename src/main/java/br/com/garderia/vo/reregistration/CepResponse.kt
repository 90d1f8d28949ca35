/*
 * Holds one postal-code lookup record that Gson reads from JSON, where each @SerializedName key
 * fills the property beside it.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * All eight properties are String, so callers must parse any code value themselves.
 */
data class CepResponse(
    @SerializedName("num_cep") val numCep: String,
    @SerializedName("cod_estado") val codEstado: String,
    @SerializedName("tip_logradouro") val tipLogradouro: String,
    @SerializedName("nom_logradouro") val nomLogradouro: String,
    @SerializedName("cod_munici") val codMunici: String,
    @SerializedName("des_munici") val desMunici: String,
    @SerializedName("des_bairro") val desBairro: String,
    @SerializedName("Id") val Id: String,
)
