/*
 * Holds one discount entry that Gson reads and that is Serializable. Value is a Long, so only
 * whole numbers fit.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
	@SerializedName("rubric") val rubric: String,
	@SerializedName("description") val description: String,
	@SerializedName("value") val value: Long,
	@SerializedName("type") val type: String
) : Serializable
