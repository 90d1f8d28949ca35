/*
 * Gson reads the JSON key imageHash into a property that keeps the same name.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPhotoResponse(
	@SerializedName("imageHash")
	val imageHash: String
) : Serializable
