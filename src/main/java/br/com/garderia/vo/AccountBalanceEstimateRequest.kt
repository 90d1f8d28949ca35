/*
 * Carries an idFrg with a projection option and a benefit option. Gson writes each one under a key
 * equal to its property name.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountBalanceEstimateRequest(

    @SerializedName("idFrg")
    val idFrg: Long,

    @SerializedName("opcaoProjecao")
    val opcaoProjecao: ProjectionOptionRequest,

    @SerializedName("opcaoBeneficio")
    val opcaoBeneficio: BenefitOptionRequest

): Serializable
