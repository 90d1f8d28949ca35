/*
 * Carries an id and three integer codes under the Gson keys Id, Tipo, TipoCritica and Passo; all
 * fields can be reassigned.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class ValidationRequest(
    @SerializedName("Id") var id: String,
    @SerializedName("Tipo") var tipo: Int,
    @SerializedName("TipoCritica") var tipoCritica: Int,
    @SerializedName("Passo") var passo: Int
)
