/*
 * Bundles a salary with basic and voluntary contribution percentages as input to a contribution
 * calculation; the JSON keys equal the property names.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CalculateContributionRequest(
        @SerializedName("salario")
        val salario: Double,
        @SerializedName("percentualContribBasica")
        val percentualContribBasica: Double,
        @SerializedName("percentualContribVoluntaria")
        val  percentualContribVoluntaria: Double
) : Serializable
