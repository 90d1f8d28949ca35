/*
 * Holds the mandatory and recommended version strings read from JSON under their annotated keys.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LatestVersionResponse(

    @SerializedName("mandatoryVersion")
    val mandatoryVersion: String,

    @SerializedName("recommendedVersion")
    val recommendedVersion: String

) : Serializable
