package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Defines the Clinic Programs response entity
 */

data class ClinicProgramsResponse(

        @SerializedName("clinicId")
        val clinic: Int,
        @SerializedName("programId")
        val program: Int
)
