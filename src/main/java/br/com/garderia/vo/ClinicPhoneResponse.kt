package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Defines the Clinic Phone response entity
 */

data class ClinicPhoneResponse(

        @SerializedName("telephone")
        val telephone: String,
        @SerializedName("clinicId")
        val clinic: Int

)
