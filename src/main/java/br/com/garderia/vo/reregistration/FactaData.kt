/*
 * Groups FactaAnswerResponse items under one id; only nif is var and can change after parsing.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class FactaData(

    @SerializedName("Id")
    val id: String,

    @SerializedName("respostas")
    val respostas: List<FactaAnswerResponse>,

    @SerializedName("NIF")
    var nif: String
)
