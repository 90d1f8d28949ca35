/*
 * Carries one beneficiary's details with its allowed medicaments; only isReady can change after
 * construction.
 */
package br.com.garderia.vo

import java.util.ArrayList

data class BeneficiaryResponse(
        val medicamentsAllowed: ArrayList<MedicamentResponse>,
        val idFrg: Int,
        val arm: String,
        val authorizationKey: Int,
        val beneficiaryKey: Int,
        val beneficiaryName: String,
        val issueDate: String,
        var isReady: Boolean
)
