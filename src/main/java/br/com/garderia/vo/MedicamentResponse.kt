/*
 * Medicament event fields without Gson annotations; only beneficiary can change after
 * construction.
 */
package br.com.garderia.vo

data class MedicamentResponse(

    val eventKey: Int,
    val description: String,
    val requestDate: String,
    val eventValidateDate: String,
    val receiptRequired: Boolean,
    var beneficiary: Int

)
