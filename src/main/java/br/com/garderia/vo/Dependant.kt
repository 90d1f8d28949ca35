/*
 * Holds one dependant record that Gson fills from JSON. Each property is bound to the key in its
 * SerializedName annotation. It is Serializable, so whole instances can go through Java
 * serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Dependant(
	@SerializedName("codigoEmpresa") val codigoEmpresa: Int,
	@SerializedName("matricula") val matricula: Long,
	@SerializedName("codigo") val codigo: Long,
	@SerializedName("nome") val nome: String,
	@SerializedName("dataNascimento") val dataNascimento: String,
	@SerializedName("sexo") val sexo: Char,
	@SerializedName("codigoParentesco") val codigoParentesco: Int,
	@SerializedName("codigoSituacao") val codigoSituacao: Int,
	@SerializedName("codigoEstadoCivil") val codigoEstadoCivil: Int,
	@SerializedName("beneficiario") val beneficiario: Char,
	@SerializedName("dependenteir") val dependenteIR: Char,
	@SerializedName("indicado") val indicado: Char,
	@SerializedName("grau") val grau: String
) : Serializable
