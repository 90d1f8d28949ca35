/*
 * Gson fills this record from the JSON keys Id and DataTerminoProcuracao, and the end date stays a
 * raw String.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class ProcuratorResponse(
    @SerializedName("Id")
    val id: String,
    @SerializedName("DataTerminoProcuracao")
    val dataTerminoProcuracao: String
)
