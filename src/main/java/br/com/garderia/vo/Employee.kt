/*
 * Holds one employee record decoded from JSON, each property bound by @SerializedName to the key
 * of the same name, and is Serializable so instances can go through Java serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The admission, birth, death, dismissal and INSS dates stay unparsed strings and may be null;
 * every other field is declared non-null.
 */
data class Employee(
    @SerializedName("matricula") val matricula: Long,
    @SerializedName("digito") val digito: Int,
    @SerializedName("idFrg") val idFrg: Long,
    @SerializedName("nome") val nome: String,
    @SerializedName("dataAdmissao") val dataAdmissao: String?,
    @SerializedName("dataNascimento") val dataNascimento: String?,
    @SerializedName("dataFalecimento") val dataFalecimento: String?,
    @SerializedName("dataDesligamento") val dataDesligamento: String?,
    @SerializedName("idade") val idade: Int,
    @SerializedName("servicoCreditado") val servicoCreditado: Int,
    @SerializedName("sexo") val sexo: String,
    @SerializedName("codigoEmpresa") val codigoEmpresa: Int,
    @SerializedName("empresa") val empresa: String,
    @SerializedName("cpf") val cpf: Long,
    @SerializedName("dataInss") val dataInss: String?,
    @SerializedName("email") val email: String
) : Serializable
