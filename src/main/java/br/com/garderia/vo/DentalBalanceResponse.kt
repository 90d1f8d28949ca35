/*
 * Dental balance record without SerializedName overrides; only initialDate and endDate are
 * declared nullable.
 */
package br.com.garderia.vo

data class DentalBalanceResponse(
    val name: String,
    val registry: String,
    val initialDate: String?,
    val endDate: String?,
    val expenditure: Long,
    val balance: Long,
    val expeditureType: String,
    val balanceType: String
)
