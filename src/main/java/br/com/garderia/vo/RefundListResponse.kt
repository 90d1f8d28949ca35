/*
 * Carries a refund total and a list of Protocol items, which Gson reads from the singular
 * "protocol" key.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class RefundListResponse (

    @SerializedName("totalRefunds")
    val totalRefunds: Long,

    @SerializedName("protocol")
    val protocols: List<Protocol>
)
