/*
 * Carries four JSON fields read through Gson; prazo is typed Any?, so Gson fills it with whatever
 * JSON shape arrives, or null.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rates(@SerializedName("percentual") val percentual: Double,
                 @SerializedName("valor") val valor: Double,
                 @SerializedName("deducaoDependentes") val deducaoDependentes: Double,
                 @SerializedName("prazo") val prazo: Any?) : Serializable
