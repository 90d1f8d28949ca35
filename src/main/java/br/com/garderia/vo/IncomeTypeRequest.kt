/*
 * Immutable payload that pairs an id with projection and benefit options and an integer benefit
 * type; Gson maps it to JSON through the explicit key names given in SerializedName.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IncomeTypeRequest(
    @SerializedName("idFrg")
    val idFrg: Long,
    @SerializedName("opcaoProjecao")
    val opcaoProjecao: ProjectionOptionRequest,
    @SerializedName("opcaoBeneficio")
    val opcaoBeneficio: BenefitOptionRequest,
    @SerializedName("tipoBeneficio")
    val tipoBeneficio: Int

): Serializable
