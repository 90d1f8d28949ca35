package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defines the Clinic response entity
 */

data class ClinicResponse(
    @SerializedName("clinicId")
    val id: Int,

    @SerializedName("fantasyName")
    val name: String,

    @SerializedName("email")
    val email: String?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("neighborhood")
    val neighborhood: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("city")
    val city: String?

) : Serializable
