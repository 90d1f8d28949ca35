/*
 * Gson reads the JSON key imageHash into the property named hash.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class UploadReceiptResponse(
	@SerializedName("imageHash")
	val hash: String
)
