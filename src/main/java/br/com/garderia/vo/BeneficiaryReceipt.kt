/*
 * Gson-mapped beneficiary receipt. The JSON key beneficiaryKey fills the property beneficiary.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * medicamentsAllowed is nullable. Java serialization succeeds only if its elements are
 * serializable too.
 */
data class BeneficiaryReceipt(
    @SerializedName("medicamentsAllowed") val medicamentsAllowed: List<MedicamentsAllowed>?,
    @SerializedName("idFrg") val idFrg: Long,
    @SerializedName("name") val name: String,
    @SerializedName("beneficiaryKey") val beneficiary: Int,
    @SerializedName("idFrgHolder") val idFrgHolder: Long
) : Serializable
