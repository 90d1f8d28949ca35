/*
 * Gson maps the keys featureId and featureName onto differently named properties. Being a plain
 * class rather than a data class, instances compare by identity.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

class UserFeature(
    @SerializedName("featureId")
    val idFuncionalidade: Int,
    @SerializedName("featureName")
    val nomeFuncionalidade: String,
    @SerializedName("isActive")
    val isActive: Boolean
)
