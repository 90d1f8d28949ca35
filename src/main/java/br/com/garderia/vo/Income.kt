/*
 * Holds one income line decoded from JSON, with its amount stored as a Long under the key value.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Income(
    @SerializedName("rubric")
    val rubric: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("value")
    val value: Long,

    @SerializedName("type")
    val type: String
): Serializable
