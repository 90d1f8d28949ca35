/*
 * Mutable beneficiary record whose defaults allow construction with no arguments.
 */
package br.com.garderia.vo

import java.util.ArrayList

data class Beneficiary(
    var name: String = "",
    var arm: String = "",
    var authorizationKey: Int = 0,
    var medicaments: ArrayList<Medicament> = arrayListOf()
)
