/*
 * Carries the single message string that Gson reads from a response.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewReceiptResponse(
    @SerializedName("message") val message: String
) : Serializable
