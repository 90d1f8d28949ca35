/*
 * Holds one Gson-parsed response made of ten lists: catalogs of qualification types, programs,
 * accredited types and specialties, plus clinics and the clinical lists that pair clinics with
 * those entries. Each @SerializedName fixes the JSON key, so renaming a Kotlin property leaves
 * parsing unchanged.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Two properties differ from their keys: accreditedType reads accreditedTypes, and clinicalPhone
 * reads clinicalTelephones.
 */
data class AccreditedResponse(
    @SerializedName("qualificationTypes")
    val qualificationTypes: List<QualificationResponse>,

    @SerializedName("programs")
    val programs: List<ProgramResponse>,

    @SerializedName("accreditedTypes")
    val accreditedType: List<AccreditedTypeResponse>,

    @SerializedName("specialties")
    val specialties: List<SpecialtyResponse>,

    @SerializedName("clinics")
    val clinics: List<ClinicResponse>,

    @SerializedName("clinicalSpecialties")
    val clinicalSpecialties: List<ClinicSpecialtyResponse>,

    @SerializedName("clinicalPrograms")
    val clinicalPrograms: List<ClinicProgramsResponse>,

    @SerializedName("clinicalAccreditedTypes")
    val clinicalAccreditedTypes: List<ClinicAccreditedTypesResponse>,

    @SerializedName("clinicalQualificationTypes")
    val clinicalQualificationTypes: List<ClinicQualificationTypesResponse>,

    @SerializedName("clinicalTelephones")
    val clinicalPhone: List<ClinicPhoneResponse>

)
