/*
 * Allowed medicament event parsed by Gson, each property under its same-named JSON key; eventKey
 * is a Long here, and the class is Serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicamentsAllowed (

    @SerializedName("eventKey")
    val eventKey: Long,
    @SerializedName("description")
    val description: String,
    @SerializedName("requestDate")
    val requestDate: String,
    @SerializedName("eventValidateDate")
    val eventValidateDate: String,
    @SerializedName("receiptRequired")
    val receiptRequired: Boolean
): Serializable
