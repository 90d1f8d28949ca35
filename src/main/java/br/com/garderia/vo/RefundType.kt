/*
 * Describes one kind of refund and its rules: whether a medical request is required, whether more
 * attachments are allowed, and the receipt validity, plus the event code and description.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelected is the only mutable field and has no SerializedName. As a constructor property it
 * takes part in equals and hashCode, so toggling it changes equality.
 */
data class RefundType (

    @SerializedName("refundTypeId")
    val refundTypeId : Int,

    @SerializedName("refundType")
    val refundType: String,

    @SerializedName("medicalRequestRequired")
    val medicalRequestRequired : Boolean,

    @SerializedName("moreAttachmentsAllowed")
    val moreAttachmentsAllowed : Boolean,

    @SerializedName("receiptValidity")
    val receiptValidity : Int,

    @SerializedName("event")
    val event : Int,

    @SerializedName("eventDescription")
    val eventDescription : String,

    var isSelected  : Boolean = false

) : Serializable
