/*
 * Holds one paycheck entry, filled by Gson from JSON keys named like its properties, and
 * Java-serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Paycheck (
    @SerializedName("rubric") val rubric: String,
    @SerializedName("description") val description: String,
    @SerializedName("value") val value: Long,
    @SerializedName("type") val type: String):Serializable
