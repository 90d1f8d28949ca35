/*
 * Maps a participant record through Gson and Java serialization. Only dataAdesao, regimeTributacao
 * and TemEmprestimoAtivo are nullable.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * codigoPlano, tipoParticipante and situacaoParticipante are Double, so a JSON code of 1 arrives
 * as 1.0. TemEmprestimoAtivo is a String rather than a Boolean.
 */
data class Participant(
    @SerializedName("idFrg")
    val idFrg: Long,
    @SerializedName("dataAdesao")
    val dataAdesao: String?,
    @SerializedName("codigoPlano")
    val codigoPlano: Double,
    @SerializedName("plano")
    val plano: String,
    @SerializedName("tipoParticipante")
    val tipoParticipante: Double,
    @SerializedName("situacaoParticipante")
    val situacaoParticipante: Double,
    @SerializedName("contribuicoes")
    val contribuicoes: Int,
    @SerializedName("regimeTributacao")
    val regimeTributacao: String?,
    @SerializedName("TemEmprestimoAtivo")
    val TemEmprestimoAtivo: String?,
    @SerializedName("percentualBasica")
    val percentualBasica: Double
): Serializable
