/*
 * Mutable medicament entry whose fields default to empty, zero or false.
 */
package br.com.garderia.vo

data class Medicament(
    var name: String = "",
    var quantity: Int = 0,
    var unitValue: Long = 0,
    var event: Int = 0,
    var beneficiary: Int = 0,
    var arm: Int = 0,
    var receiptRequired: Boolean = false
)
