package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Defines the Clinic Accredited Types response entity
 */

data class ClinicAccreditedTypesResponse(

        @SerializedName("clinicId")
        val clinic: Int,
        @SerializedName("accreditedTypeId")
        val accredited: Int

)
