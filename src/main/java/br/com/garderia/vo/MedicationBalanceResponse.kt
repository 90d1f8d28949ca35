/*
 * Total and expended balance amounts as Longs, plus a balance type string.
 */
package br.com.garderia.vo

data class MedicationBalanceResponse (

    val totalBalance: Long,
    val expendedBalance: Long,
    val balanceType: String

)
