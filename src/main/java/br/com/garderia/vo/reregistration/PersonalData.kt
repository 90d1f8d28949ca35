/*
 * Holds one person's record as a flat Gson-mapped value in which every property carries an
 * explicit JSON key, so the capitalised wire names stay fixed even if a Kotlin property is
 * renamed. Dates, flag-like answers and document fields are kept as plain strings with no parsing
 * or validation, while coded choices and the durations beside them are integers.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover every property. Most properties are var
 * and can be edited after deserialisation, but nome, dtNascimento, tipo and id are fixed. Gson
 * fills fields directly instead of calling this constructor, so a key missing from the JSON leaves
 * that field null or 0 despite the non-null types.
 */
data class PersonalData(
    @field:SerializedName("Nome")
    val nome: String,
    @field:SerializedName("Cpf")
    var cpf: String,
    @field:SerializedName("DtNascimento")
    val dtNascimento: String,
    @field:SerializedName("Sexo")
    var sexo: String,
    @field:SerializedName("NomeMae")
    var nomeMae: String,
    @field:SerializedName("NomePai")
    var nomePai: String,
    @field:SerializedName("CodigoEstadoCivil")
    var codigoEstadoCivil: Int,
    @field:SerializedName("Nacionalidade")
    var nacionalidade: String,
    @field:SerializedName("Naturalidade")
    var naturalidade: String,
    @field:SerializedName("UfNaturalidade")
    var ufNaturalidade: String,
    @field:SerializedName("IdentidadeRG")
    var identidadeRG: String,
    @field:SerializedName("DataExpedicaoRG")
    var dataExpedicaoRG: String,
    @field:SerializedName("OrgaoExpedidorRG")
    var orgaoExpedidorRG: String,
    @field:SerializedName("UFIdentidadeRG")
    var ufIdentidadeRG: String,
    @field:SerializedName("TipoDocumento")
    var tipoDocumento: String,
    @field:SerializedName("IdentidadePro")
    var identidadePro: String,
    @field:SerializedName("DataExpedicaoPro")
    var dataExpedicaoPro: String,
    @field:SerializedName("OrgaoExpedidorPro")
    var orgaoExpedidorPro: String,
    @field:SerializedName("UfIdentidadePro")
    var ufIdentidadePro: String,
    @field:SerializedName("CodigoEtnia")
    var codigoEtnia: Int,
    @field:SerializedName("CodigoEscolaridade")
    var codigoEscolaridade: Int,
    @field:SerializedName("PossuiCNH")
    var possuiCNH: String,
    @field:SerializedName("Fumante")
    var fumante: String,
    @field:SerializedName("Hipertenso")
    var hipertenso: String,
    @field:SerializedName("Diabetico")
    var diabetico: String,
    @field:SerializedName("HistoricoCancer")
    var historicoCancer: String,
    @field:SerializedName("TempoFumante")
    var tempoFumante: Int,
    @field:SerializedName("TempoHipertenso")
    var tempoHipertenso: Int,
    @field:SerializedName("TempoDiabetico")
    var tempoDiabetico: Int,
    @field:SerializedName("TempoHistoricoCancer")
    var tempoHistoricoCancer: Int,
    @field:SerializedName("Tipo")
    val tipo: Int,
    @field:SerializedName("Id")
    val id: String
)
