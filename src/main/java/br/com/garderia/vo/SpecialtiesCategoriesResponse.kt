/*
 * Wraps the JSON array under the key specialties into a list of Specialty objects.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpecialtiesCategoriesResponse(
	@SerializedName("specialties")
	val specialties: List<Specialty>
) : Serializable
