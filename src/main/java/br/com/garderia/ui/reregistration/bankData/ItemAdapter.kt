/*
 * Mutable id and label row for the account-type spinner, with optional value.
 */
package br.com.garderia.ui.reregistration.bankData

data class ItemAdapter(
    var id: Int,
    var label: String,
    var value: String = ""
)
