/*
 * Maps a JSON contact record with address, phone, email and authorization fields to Kotlin
 * properties, using each SerializedName as the exact JSON key Gson reads and writes.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * The val properties (id, pais, ddiTelefone, tipo) stay fixed after parsing, while the rest can be
 * edited in place. Gson fills fields by reflection without running this constructor, so a missing
 * key can leave a non-null property null.
 */
data class ContactData(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Endereco")
    var endereco: String,
    @SerializedName("Numero")
    var numero: String,
    @SerializedName("Complemento")
    var complemento: String,
    @SerializedName("Bairro")
    var bairro: String,
    @SerializedName("CodigoCidade")
    var codigoCidade: String,
    @SerializedName("Cidade")
    var cidade: String,
    @SerializedName("UF")
    var uf: String,
    @SerializedName("Pais")
    val pais: String,
    @SerializedName("Cep")
    var cep: Long,
    @SerializedName("DDITelefone")
    val ddiTelefone: String,
    @SerializedName("DDDTelefone")
    var dddTelefone: String,
    @SerializedName("Telefone")
    var telefone: String,
    @SerializedName("DDDCelular")
    var dddCelular: String,
    @SerializedName("Celular")
    var celular: String,
    @SerializedName("Email")
    var email: String,
    @SerializedName("Email2")
    var email2: String,
    @SerializedName("AutorizaSMS")
    var autorizaSMS: String,
    @SerializedName("AutorizaEmail")
    var autorizaEmail: String,
    @SerializedName("Tipo")
    val tipo: Int
)
