/*
 * Gson serializes this proof-of-life finish payload under capitalized JSON keys, and every field
 * is var, so callers can adjust it after construction.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class ProofLifeFinishRequest(
    @SerializedName("Id")
    var id: String,
    @SerializedName("RecadastramentoId")
    var recadastramentoId: String,
    @SerializedName("TipoProvaVida")
    var tipoProvaVida: Int,
    @SerializedName("Observacoes")
    var observacoes: String,
    @SerializedName("PercentualComparacaoDoc")
    var percentualComparacaoDoc: Double,
    @SerializedName("PercentualComparacaoPessoaDoc")
    var percentualComparacaoPessoaDoc: Double
)
