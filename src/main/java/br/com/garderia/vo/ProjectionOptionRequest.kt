/*
 * Carries the inputs of a projection request as Gson-mapped fields, and is Serializable so it can
 * also pass through Java serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * dataAposentadoriaPrevista is a plain String, so its date format is not checked here; its JSON
 * key is all lowercase.
 */
data class ProjectionOptionRequest(
        @SerializedName("salario")
        val salario: Double,
        @SerializedName("percentualContribBasica")
        val percentualContribBasica: Double,
        @SerializedName("percentualContribVoluntaria")
        val percentualContribVoluntaria: Double,
        @SerializedName("dataaposentadoriaprevista")
        val dataAposentadoriaPrevista: String,
        @SerializedName("aporte")
        val aporte: Double,
        @SerializedName("valorContribEsporadica")
        val valorContribEsporadica: Double,
        @SerializedName("mesesContribEsporadica")
        val mesesContribEsporadica: Int
) : Serializable
