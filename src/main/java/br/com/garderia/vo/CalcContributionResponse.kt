/*
 * Receives a contribution result: net value plus basic and voluntary contributions.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CalcContributionResponse(
        @SerializedName("Valorliquido")
        val valorliquido : Double,
        @SerializedName("ContribBasica")
        val  contribBasica : Double,
        @SerializedName("ContribVoluntaria")
        val  contribVoluntaria : Double
) : Serializable
