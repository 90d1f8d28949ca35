package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Defines the Clinic Specialty response entity
 */

data class ClinicSpecialtyResponse(
    @SerializedName("providerId")
    val provider: Int,
    @SerializedName("specialtyId")
    val specialties: Int

)
