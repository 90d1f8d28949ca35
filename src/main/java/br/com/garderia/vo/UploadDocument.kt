/*
 * Pairs a documentId read from JSON with a nullable Uri that stays mutable, so it can be attached
 * after construction.
 */
package br.com.garderia.vo

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadDocument(
	@SerializedName("documentId")
	val documentId: Int,
	var documentUri: Uri?
) : Serializable
