/*
 * Gson binds the JSON key programId to id, and description to description.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class ProgramResponse(
        @SerializedName("programId")
        val id: Int,
        @SerializedName("description")
        val description: String
)
