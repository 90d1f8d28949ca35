/*
 * Holds one answer record mapped by Gson; only resposta is var, so the answer text can change
 * after parsing.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class FactaAnswerResponse(

    @SerializedName("Id")
    val id: String,

    @SerializedName("RecadastramentoId")
    val recadastramentoId: String,

    @SerializedName("codpergunta")
    val codpergunta: Int,

    @SerializedName("resposta")
    var resposta: String,

    @SerializedName("Tipo")
    val tipo: Int
)
