/*
 * Summarizes one competence's paycheck: its detail entries plus totals, read by Gson from
 * same-named JSON keys.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Totals are kept as received and never recomputed from paycheckDetails.
 */
data class PaycheckResponse (
    @SerializedName("paycheckDetails") val paycheckDetails: List<Paycheck>,
    @SerializedName("totalIncome") val totalIncome: Long,
    @SerializedName("totalExpense") val totalExpense: Long,
    @SerializedName("totalBalance") val totalBalance: Long,
    @SerializedName("competence") val competence: String,
    @SerializedName("liquid") val liquid: Long):Serializable
