/*
 * Carries a single record that Gson maps to and from JSON, with every property bound to its wire
 * key by @SerializedName, so a Kotlin property can be renamed without changing the JSON format.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * Key casing is mixed: the photo uses lowercase "foto" while the rest are capitalized. Dates, the
 * approval flag and the comparison percentages stay raw strings, and only the type code is an Int,
 * so any parsing is left to callers.
 */
data class ProofLifeResponse (
    @SerializedName("foto")
    var foto: String,
    @SerializedName("RecadastramentoId")
    var recadastramentoId: String,
    @SerializedName("CodigoPIN")
    var codigoPIN: String,
    @SerializedName("DataCriacao")
    var dataCriacao: String,
    @SerializedName("DataRealizacao")
    var dataRealizacao: String,
    @SerializedName("TipoProvaVida")
    var tipoProvaVida: Int,
    @SerializedName("Deferido")
    var deferido: String,
    @SerializedName("MotivoIndeferimento")
    var motivoIndeferimento: String,
    @SerializedName("DataUsuario")
    var dataUsuario: String,
    @SerializedName("UsuarioId")
    var usuarioId: String,
    @SerializedName("Observacoes")
    var observacoes: String,
    @SerializedName("PercentualComparacaoDoc")
    var percentualComparacaoDoc: String,
    @SerializedName("PercentualComparacaoPessoaDoc")
    var percentualComparacaoPessoaDoc: String,
    @SerializedName("BioValidProbabilidade")
    var bioValidProbabilidade: String,
    @SerializedName("BioValidSimilaridade")
    var bioValidSimilaridade: String,
    @SerializedName("Id")
    var id: String
)
