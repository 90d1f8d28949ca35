package br.com.garderia.repository

import br.com.garderia.vo.UserFeature

object FeatureRepository {

    /**
     * Null until loaded; while null, every feature reads as disabled.
     */
    var features: List<UserFeature>? = null

    /**
     * Verify if the feature is enable, i.e. present in the current feature list
     */
    fun isFeatureEnable(name: String): Boolean{
        // Matching is exact and case-sensitive on nomeFuncionalidade.
        return features?.filter {
            it.nomeFuncionalidade == name
        }?.isNotEmpty() ?: false
    }
}
