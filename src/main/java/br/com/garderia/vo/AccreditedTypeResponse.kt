/*
 * Maps one accredited type; the JSON key accreditedTypeId fills id.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class AccreditedTypeResponse (
    @SerializedName("accreditedTypeId")
    val id: Int,
    @SerializedName("description")
    val description: String
)
