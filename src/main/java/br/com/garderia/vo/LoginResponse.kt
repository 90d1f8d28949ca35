/*
 * Login reply mapped by Gson from JSON; profile reads the key profiles, and only thumbnail may be
 * null.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("profiles")
    val profile: String,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("simulatorToken")
    val simulatorToken: String
)
