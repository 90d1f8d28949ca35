/*
 * Holds refund and payment identifiers plus result messages; its fields carry no SerializedName
 * annotations.
 */
package br.com.garderia.vo

data class RefundResponse(
    val refundIdentifier: Int,
    val paymentIdentifier: String,
    val messages: List<String>
)
