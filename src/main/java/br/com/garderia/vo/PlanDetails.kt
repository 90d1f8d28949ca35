/*
 * Describes a participant's plan membership as Gson reads it from same-named JSON keys, and is
 * Java-serializable so instances can be written whole.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only participantType, situation, taxRegime, retiredDate and benefitType are nullable, so only
 * those keys may be null; dates stay unparsed Strings.
 */
data class PlanDetails (
    @SerializedName("planName") val planName: String,
    @SerializedName("enterprise") val enterprise: String,
    @SerializedName("registry") val registry: String,
    @SerializedName("idFrg") val idFrg: Long,
    @SerializedName("name") val name: String,
    @SerializedName("contractedPlan") val contractedPlan: String,
    @SerializedName("participantType") val participantType: String?,
    @SerializedName("situation") val situation: String?,
    @SerializedName("taxRegime") val taxRegime: String?,
    @SerializedName("accessionDate") val accessionDate: String,
    @SerializedName("retiredDate") val retiredDate: String?,
    @SerializedName("benefitType") val benefitType: String?,
    @SerializedName("paymentForm") val paymentForm: String,
    @SerializedName("receivingOption") val receivingOption: String,
    @SerializedName("closureForecast") val closureForecast: String):Serializable
