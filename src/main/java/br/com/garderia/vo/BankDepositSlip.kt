/*
 * Immutable record of a bank payment slip that Gson fills from JSON. Each SerializedName key
 * matches its property name, so a Kotlin property can be renamed without changing the JSON key.
 * Dates stay as raw strings and are not parsed here.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String except amountCharged, which is a Long. Gson can still leave a
 * field null when its JSON key is missing.
 */
data class BankDepositSlip(
    @SerializedName("enterpriseRegistration") val enterpriseRegistration: String,
    @SerializedName("fundDescription") val fundDescription: String,
    @SerializedName("titleGenerateDate") val titleGenerateDate: String,
    @SerializedName("titleDueDate") val titleDueDate: String,
    @SerializedName("agencyDigit") val agencyDigit: String,
    @SerializedName("accountDigit") val accountDigit: String,
    @SerializedName("bankId") val bankId: String,
    @SerializedName("registry") val registry: String,
    @SerializedName("shortName") val shortName: String,
    @SerializedName("enterpriseName") val enterpriseName: String,
    @SerializedName("agencyNumber") val agencyNumber: String,
    @SerializedName("bankNumber") val bankNumber: String,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("titleNumber") val titleNumber: String,
    @SerializedName("selected") val selected: String,
    @SerializedName("title") val title: String,
    @SerializedName("amountCharged") val amountCharged: Long,
    @SerializedName("barcode") val barcode: String
)
