/*
 * Holds one person's record from a reregistration reply. Gson reads it from JSON using the
 * capitalized SerializedName keys. PersonIdfrgResponse carries a list of these records.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * Seven boolean section flags each pair with a String status of the same section. EnderecoFlag and
 * DataRepresentacao have no status. codigoMensagem and mensagem carry no SerializedName, so their
 * JSON keys are the property names themselves. enderecoFlag is the only var, so it can be changed
 * after parsing.
 */
data class Person(
    @SerializedName("Idfrg")
    val idFrg: String,
    @SerializedName("Nome")
    val nome: String,
    @SerializedName("Parentesco")
    val parentesco: String,
    @SerializedName("Tipo")
    val tipo: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("EnderecoFlag")
    var enderecoFlag: Boolean,
    @SerializedName("DadosPessoais")
    val dadosPessoais: Boolean,
    @SerializedName("DadosBancarios")
    val dadosBancarios: Boolean,
    @SerializedName("Contatos")
    val contatos: Boolean,
    @SerializedName("PPE")
    val ppe: Boolean,
    @SerializedName("FATCA")
    val facta: Boolean,
    @SerializedName("Documentos")
    val documentos: Boolean,
    @SerializedName("Outros")
    val outros: Boolean,
    @SerializedName("DataRepresentacao")
    val dataRepresentacao: Boolean,
    @SerializedName("StatusDadosPessoais")
    val statusDadosPessoais: String,
    @SerializedName("StatusDadosBancarios")
    val statusDadosBancarios: String,
    @SerializedName("StatusContatos")
    val statusContatos: String,
    @SerializedName("StatusPPE")
    val statusPPE: String,
    @SerializedName("StatusFATCA")
    val statusFATCA: String,
    @SerializedName("StatusDocumentos")
    val statusDocumentos: String,
    @SerializedName("StatusOutros")
    val statusOutros: String,
    val codigoMensagem: Int,
    val mensagem: String?,
    @SerializedName("Id")
    val id: String
)
