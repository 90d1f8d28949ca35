/*
 * Carries one authorization record parsed by Gson, with its medicaments list, and declares
 * Serializable for Java serialization.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * authorizationDate and validateDate stay raw Strings, so parsing checks no date format.
 */
data class ArmResponse(
    @SerializedName("authorizationKey")
    val authorizationKey: String,

    @SerializedName("authorization")
    val authorization: String,

    @SerializedName("authorizationDate")
    val authorizationDate: String,

    @SerializedName("validateDate")
    val validateDate: String,

    @SerializedName("beneficiaryKey")
    val beneficiaryKey: Int,

    @SerializedName("idFrg")
    val idFrg: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("medicamentsDetails")
    val medicaments: List<MedicamentArm>

) : Serializable
