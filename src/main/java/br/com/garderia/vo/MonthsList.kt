/*
 * Groups the receipts of one JSON "date" entry under monthYear.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class also needs each Receipt to be serializable.
 */
data class MonthsList(
    @SerializedName("date") val monthYear: String,
    @SerializedName("receipts") val receipts: List<Receipt>
) : Serializable
