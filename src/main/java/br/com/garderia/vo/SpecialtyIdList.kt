/*
 * Pairs the JSON keys specialtyId and description with properties of the same names, unlike
 * SpecialtyResponse, which renames the id.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpecialtyIdList(
	@SerializedName("specialtyId")
	val specialtyId: Int,
	@SerializedName("description")
	val description: String
) : Serializable
