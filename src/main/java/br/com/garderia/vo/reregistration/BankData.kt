/*
 * Maps one bank-account record from JSON with capitalized keys onto mutable properties. The bank
 * and agency codes are numbers, while the account and its type stay strings.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class BankData(
    @SerializedName("Id") var id: String,
    @SerializedName("CodigoBanco") var codigoBanco: Int,
    @SerializedName("CodigoAgencia") var codigoAgencia: Int,
    @SerializedName("ContaCorrente") var contaCorrente: String,
    @SerializedName("TipoContaCorrente") var tipoContaCorrente: String,
    @SerializedName("Tipo") var tipo: Int
) {
    /**
     * Prints all six properties, in the same layout as the default generated by a data class.
     */
    override fun toString(): String {
        return "BankData(id=$id, codigoBanco=$codigoBanco, codigoAgencia=$codigoAgencia, contaCorrente=$contaCorrente, tipoContaCorrente=$tipoContaCorrente, tipo=$tipo)"
    }
}
