/*
 * Maps one JSON history entry, keyed by year and month, onto Kotlin properties via Gson
 * @SerializedName keys; Serializable allows Java serialization of instances.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills fields reflectively, so a missing JSON key leaves the numeric property at 0 rather
 * than failing.
 */
data class CompleteHistory(
    @SerializedName("ano_cota")
    val ano: Int,
    @SerializedName("mes_cota")
    val mes: Int,
    @SerializedName("vlr_ultima_cota")
    val ultimaCota: Double,
    @SerializedName("rentab_ultimo_mes")
    val rentabilidadeUltimoMes: Double,
    @SerializedName("rentab_acum_ano")
    val rentabilidadeAcumuladoAno: Double,
    @SerializedName("rentab_acum_adesao")
    val rentabilidadeAcumuladoAdesao: Double,
    @SerializedName("rentab_acum_criacao")
    val rentabilidadeAcumuladoCriacao: Double
) : Serializable
