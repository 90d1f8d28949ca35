/*
 * Holds one user record read from JSON by Gson, where each SerializedName key matches the property
 * name exactly. Every property is a var, so code holding the object can change any field after it
 * is parsed.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName

/**
 * Only name and cpf are declared non-null. The other fourteen properties are nullable, so those
 * keys may be missing or null in the payload.
 */
data class UserResponse(

    @SerializedName("enterprise") var enterprise: String?,
    @SerializedName("registry") var registry: String?,
    @SerializedName("name") var name: String,
    @SerializedName("birthDate") var birthDate: String?,
    @SerializedName("cpf") var cpf: String,
    @SerializedName("gender") var gender: String?,
    @SerializedName("placeOfBirth") var placeOfBirth: String?,
    @SerializedName("motherName") var motherName: String?,
    @SerializedName("fatherName") var fatherName: String?,
    @SerializedName("address") var address: String?,
    @SerializedName("state") var state: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("celphone") var celphone: String?,
    @SerializedName("profile") var profile: String?,
    @SerializedName("thumbnail") var thumbnail: String?,
    @SerializedName("email") var email: String?

) {
    /**
     * Lists all sixteen properties in declaration order, in the same "Name(prop=value, ...)"
     * layout that a data class generates by default.
     */
    override fun toString(): String {
        return "UserResponse(enterprise=$enterprise, registry=$registry, name=$name, birthDate=$birthDate, cpf=$cpf, gender=$gender, placeOfBirth=$placeOfBirth, motherName=$motherName, fatherName=$fatherName, address=$address, state=$state, country=$country, celphone=$celphone, profile=$profile, thumbnail=$thumbnail, email=$email)"
    }
}
