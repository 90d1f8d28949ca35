/*
 * Gson serializes the mutable id and tipo under the keys "Id" and "Tipo".
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class FinishReregistrationPersonRequest(

    @SerializedName("Id")
    var id: String,

    @SerializedName("Tipo")
    var tipo: Int
)
