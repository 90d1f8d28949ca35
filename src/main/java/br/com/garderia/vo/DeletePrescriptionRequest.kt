/*
 * Serializes its id under the JSON key receiptId, not id.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeletePrescriptionRequest(
    @SerializedName("receiptId")
    val id: Int
) : Serializable
