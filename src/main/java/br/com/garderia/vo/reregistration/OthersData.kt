/*
 * Gson maps one JSON object into OthersData, where the var fields can be changed after parsing
 * while id, habilitado and the five Exibe flags stay fixed.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

/**
 * IR, BENEFICIARIO, INDICADO and ExclusaoPrevidencia are Strings, each beside a Boolean Exibe flag
 * of matching name; data class equality and copy cover all fourteen properties.
 */
data class OthersData(
    @SerializedName("Id") val id: String,
    @SerializedName("DtFalecimento") var dataFalecimento: String,
    @SerializedName("codigoParentesco") var codigoParentesco: Int,
    @SerializedName("codigoSituacao") var codigoSituacao: Int,
    @SerializedName("habilitado") val habilitado: String,
    @SerializedName("IR") var ir: String,
    @SerializedName("BENEFICIARIO") var beneficiario: String,
    @SerializedName("INDICADO") var indicado: String,
    @SerializedName("ExclusaoPrevidencia") var exclusaoPrevidencia: String,
    @SerializedName("ExibeIR") val exibeIR: Boolean,
    @SerializedName("ExibeBeneficiario") val exibeBeneficiario: Boolean,
    @SerializedName("ExibeIndicado") val exibeIndicado: Boolean,
    @SerializedName("ExibeExclusaoPrevidencia") val exibeExclusaoPrevidencia: Boolean,
    @SerializedName("ExibeDependenteSaude") val exibeDependenteSaude: Boolean
)
