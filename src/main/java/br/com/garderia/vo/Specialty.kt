/*
 * Describes one specialty parsed from JSON: its name, an integer amount and the MonthsList entries
 * under the key months.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Specialty(
	@SerializedName("name")
	val name: String,
	@SerializedName("amount")
	val amount: Int,
	@SerializedName("months")
	val months: List<MonthsList>
) : Serializable
