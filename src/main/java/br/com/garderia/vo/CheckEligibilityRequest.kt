/*
 * Maps two properties to JSON keys through SerializedName, nesting a ProjectionOptionRequest
 * object under opcaoProjecao.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckEligibilityRequest(
    @SerializedName("idFrg")
    val idFrg: String,
    @SerializedName("opcaoProjecao")
    val opcaoProjecao: ProjectionOptionRequest
) : Serializable
