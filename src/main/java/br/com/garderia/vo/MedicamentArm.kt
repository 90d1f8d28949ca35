/*
 * Pairs a description with a validity date, read from differently named JSON keys.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicamentArm(
    @SerializedName("description")
    val name: String,
    @SerializedName("eventValidateDate")
    val date: String
) : Serializable
