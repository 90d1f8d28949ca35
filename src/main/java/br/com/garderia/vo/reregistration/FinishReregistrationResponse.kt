/*
 * Gson fills three mutable strings; this codigo is text, unlike the Int codes in the sibling
 * records.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class FinishReregistrationResponse(

    @SerializedName("codigo")
    var codigo: String,

    @SerializedName("mensagem")
    var mensagem: String,

    @SerializedName("mensagemDetalhada")
    var mensagemDetalhada: String
)
