/*
 * Gson reads the JSON key specialtyId into the shorter property id, next to the description text.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class SpecialtyResponse(
	@SerializedName("specialtyId")
	val id: Int,
	@SerializedName("description")
	val description: String
)
