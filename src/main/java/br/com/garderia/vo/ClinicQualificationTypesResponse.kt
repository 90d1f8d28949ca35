package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Defines the Clinic Qualification Types response entity
 */

data class ClinicQualificationTypesResponse(

        @SerializedName("clinicId")
        val clinic: Int,
        @SerializedName("ansQualification")
        val qualification: Int

)
