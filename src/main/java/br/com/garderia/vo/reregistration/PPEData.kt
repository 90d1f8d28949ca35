/*
 * Gson fills PPEData from JSON keys Id, PoliticamenteExposto and Tipo; all three properties are
 * mutable.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class PPEData(
    @SerializedName("Id") var id: String,
    @SerializedName("PoliticamenteExposto") var politicamenteExposto: String,
    @SerializedName("Tipo") var tipo: Int
)
