/*
 * Gson fills the list from the JSON key "details", alongside the Long totalCoparticipation.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class CoparticipationResponse(
    @SerializedName("details")
    val coparticipantsList: List<Coparticipant>,
    @SerializedName("totalCoparticipation")
    val totalCoparticipation: Long
)
