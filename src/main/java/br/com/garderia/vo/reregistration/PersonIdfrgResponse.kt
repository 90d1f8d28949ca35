/*
 * Wraps a reply that lists Person records with a message code, protocol and registration flags.
 * Only UltimoCadastro has a renamed key.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class PersonIdfrgResponse(
    val codigoMensagem: Int,
    val mensagem: String,
    val pessoas: List<Person>,
    val protocolo: String,
    val temCadastro: Boolean,
    val temProvadeVida: Boolean,
    @SerializedName("UltimoCadastro")
    val ultimoCadastro: String?
)
