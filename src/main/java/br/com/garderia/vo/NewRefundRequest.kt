/*
 * Carries the fields of a new refund request. Gson's SerializedName fixes each JSON key, and
 * Serializable lets the object travel through Java serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each JSON key equals its property name, so renaming a property leaves the key on the wire
 * unchanged.
 */
data class NewRefundRequest(
    @SerializedName("idRefundType")val idRefundType: Int,
    @SerializedName("benefeciaryKey")val benefeciaryKey: Int,
    @SerializedName("cpfCnpjProvider")val cpfCnpjProvider: String,
    @SerializedName("attendanceDate")val attendanceDate: String,
    @SerializedName("sessionCount") val sessionCount: Int,
    @SerializedName("event") val event: Int,
    @SerializedName("displayedValue")val displayedValue: Int,
    @SerializedName("isDocumentOwnResponsability")val isDocumentOwnResponsability: Boolean,
    @SerializedName("imagesIdentifiers")val imagesIdentifiers: List<Int>
): Serializable
