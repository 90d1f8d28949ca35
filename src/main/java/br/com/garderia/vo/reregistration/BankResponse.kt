/*
 * Maps one bank from JSON with capitalized keys onto read-only properties.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class BankResponse(
    @SerializedName("Id") val id: String,
    @SerializedName("Nome") val nome: String,
    @SerializedName("Codigo") val codigo: Int
) {
    /**
     * Prints id, nome and codigo in data-class layout.
     */
    override fun toString(): String {
        return "BankResponse(id=$id, nome=$nome, codigo=$codigo)"
    }
}
