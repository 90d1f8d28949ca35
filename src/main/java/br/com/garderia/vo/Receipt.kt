/*
 * Maps each receipt JSON key one-to-one onto a property through Gson, and being Serializable the
 * whole object can be written out with Java serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Receipt(@SerializedName("id") val id: Int,
                   @SerializedName("clinicDescription") val clinicDescription: String,
                   @SerializedName("subject") val subject: String,
                   @SerializedName("annotations") val annotations: String,
                   @SerializedName("imageUrl") val imageUrl: String) : Serializable
