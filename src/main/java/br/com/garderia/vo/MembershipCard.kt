/*
 * Holds one membership card read by Gson, with each property bound to its JSON key through
 * SerializedName. Only lack7 and lackExpirationDate7 accept null, and isSelected is the one
 * mutable field, starting as false.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" fills classType and "CNS" fills cns, because the annotation names, not the
 * property names, decide the mapping. Data class equality covers every constructor property,
 * isSelected included, so toggling selection changes equals and hashCode.
 */
data class MembershipCard(
    @SerializedName("idFrg") val idFrg: Int,
    @SerializedName("beneficiary") val beneficiary: String,
    @SerializedName("identifierCode") val identifierCode: String,
    @SerializedName("planType") val planType: String,
    @SerializedName("expirationDate") val expirationDate: String,
    @SerializedName("class") val classType: String,
    @SerializedName("CNS") val cns: String,
    @SerializedName("accommodation") val accommodation: String,
    @SerializedName("lack1") val lack1: String,
    @SerializedName("lack2") val lack2: String,
    @SerializedName("lack3") val lack3: String,
    @SerializedName("lack4") val lack4: String,
    @SerializedName("lack5") val lack5: String,
    @SerializedName("lack6") val lack6: String,
    @SerializedName("lack7") val lack7: String?,
    @SerializedName("lackExpirationDate1") val lackExpirationDate1: String,
    @SerializedName("lackExpirationDate2") val lackExpirationDate2: String,
    @SerializedName("lackExpirationDate3") val lackExpirationDate3: String,
    @SerializedName("lackExpirationDate4") val lackExpirationDate4: String,
    @SerializedName("lackExpirationDate5") val lackExpirationDate5: String,
    @SerializedName("lackExpirationDate6") val lackExpirationDate6: String,
    @SerializedName("lackExpirationDate7") val lackExpirationDate7: String?,
    @SerializedName("centralPhone") val centralPhone: String,
    @SerializedName("membershipCardType") val membershipCardType: String,
    var isSelected: Boolean = false
)
