package br.com.garderia.vo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Defines the UR response entity
 */
data class CheckUrResponse(

    @SerializedName("codigo")
    val codigo: Long,

    @SerializedName("dataCotacao")
    val dataCotacao: String,

    @SerializedName("valor")
    val valor: Double,

    @SerializedName("percentual")
    val percentual: Double

) : Serializable
