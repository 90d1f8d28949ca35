/*
 * Pairs a record Id with a photo string for a Gson-serialized request.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class RatePhotoRequest (
    @SerializedName("Id")
    var id: String,
    @SerializedName("foto")
    var foto: String
)
