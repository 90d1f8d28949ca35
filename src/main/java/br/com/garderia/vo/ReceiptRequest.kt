/*
 * Holds receipt fields under their own JSON keys for Gson; unlike Receipt it is not Serializable
 * and carries an image hash rather than a URL.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the keys: id is written as specialtyId and clinicDescription as
 * clinicalDescription, so keep the annotations when renaming.
 */
data class ReceiptRequest(@SerializedName("specialtyId") val id: Int,
                          @SerializedName("clinicalDescription") val clinicDescription: String,
                          @SerializedName("subject") val subject: String,
                          @SerializedName("annotations") val annotations: String,
                          @SerializedName("imageHash") val imageHash: String)
