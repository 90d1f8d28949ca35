/*
 * Wraps the contribution list and its total; unlike its items, it is not Serializable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class ContributionBalanceResponse(
    @SerializedName("contributionFunds")
    val contributionFunds: List<ContributionBalance>,
    @SerializedName("total")
    val total: Long
)
