/*
 * Maps a salary record keyed by matricula, codigoEmpresa, ano and mes, with valor held as a Double
 * amount.
 */
package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Salary (

    @SerializedName("matricula")
    val matricula:Long,

    @SerializedName("codigoEmpresa")
    val codigoEmpresa : Int,

    @SerializedName("valor")
    val valor : Double,

    @SerializedName("ano")
    val ano : Long,

    @SerializedName("mes")
    val mes: Int

) : Serializable
