/*
 * Gson maps qualificationTypeId to type and initials to initial; description keeps its JSON name.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class QualificationResponse(
        @SerializedName("qualificationTypeId")
        val type: Int,
        @SerializedName("initials")
        val initial: String,
        @SerializedName("description")
        val description: String
)
