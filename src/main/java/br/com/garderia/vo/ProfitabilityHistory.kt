/*
 * Holds a profitability history parsed by Gson: one CompleteHistory plus five lists of
 * CompleteHistoryMonth, each read from its own JSON key.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The keys "6", "12" and "24" are numeric strings, so each field needs its SerializedName to bind.
 */
data class ProfitabilityHistory(
    @SerializedName("accumulatedProfitabilityByYear") val accumulatedProfitabilityByYear: CompleteHistory,
    @SerializedName("ano") val accumulatedYear: ArrayList<CompleteHistoryMonth>,
    @SerializedName("full") val accumulatedFullMonths: ArrayList<CompleteHistoryMonth>,
    @SerializedName("6") val accumulatedSixMonths: ArrayList<CompleteHistoryMonth>,
    @SerializedName("12") val accumulatedTwelveMonths: ArrayList<CompleteHistoryMonth>,
    @SerializedName("24") val accumulatedTwentyFourMonths: ArrayList<CompleteHistoryMonth>
)
