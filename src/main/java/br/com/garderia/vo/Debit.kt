/*
 * Gson-mapped debit record whose JSON keys match its property names; amounts are Long and dates
 * stay raw strings.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java object serialization.
 */
data class Debit(
    @SerializedName("idFrg")
    val idFrg: Int,
    @SerializedName("rubric")
    val rubric: String,
    @SerializedName("referenceDate")
    val referenceDate: String,
    @SerializedName("discounts")
    val discounts: Long,
    @SerializedName("addition")
    val addition: Long,
    @SerializedName("expiryDate")
    val expiryDate: String,
    @SerializedName("status")
    val status: String
) : Serializable
