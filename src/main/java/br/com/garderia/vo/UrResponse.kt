/*
 * Gson fills codigo, dataCotacao, valor and percentual from JSON keys with the same names, with
 * both numeric amounts as Double and the date kept as a raw string.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrResponse(
	@SerializedName("codigo")
	val codigo: Int,
	@SerializedName("dataCotacao")
	val dataCotacao: String,
	@SerializedName("valor")
	val valor: Double,
	@SerializedName("percentual")
	val percentual: Double
) : Serializable
