/*
 * Carries a sigla and descricao pair, read by Gson from same-named JSON keys.
 */
package br.com.garderia.vo.reregistration

import com.google.gson.annotations.SerializedName

data class UfResponse(
    @SerializedName("sigla") val sigla: String,
    @SerializedName("descricao") val descricao: String
)
