/*
 * Gson maps each JSON entry's name, competence and Long value onto one immutable record.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class Coparticipant(
    @SerializedName("name")
    val name: String,
    @SerializedName("competence")
    val competence: String,
    @SerializedName("value")
    val value: Long
)
