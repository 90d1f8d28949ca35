package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Body of POST Login. The IDFRG typed by the user goes as username, the password in plain text.
 */
data class LoginRequest(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String
)
