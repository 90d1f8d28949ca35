/*
 * One labelled contribution amount, Gson-mapped from Portuguese JSON keys "descricao" and "valor".
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContributionBalance(
    @SerializedName("descricao")
    val description: String,
    @SerializedName("valor")
    val value: Long
) : Serializable
