/*
 * Holds the last benefit data response in one shared field, which BenefitSimulatorRepository fills
 * on success; the three flag getters read from that field.
 */
package br.com.garderia.repository

import br.com.garderia.vo.ConsultaDadosResponse
import javax.inject.Singleton

@Singleton
object BenefitDataRepository {
     var benefitData: ConsultaDadosResponse? = null

    fun isCardHomeEnable(): Boolean {
        // Returns false while no data is stored, but throws if data exists and simuladorHabilitado
        // is null.
        return if (benefitData != null) benefitData?.simuladorHabilitado!!
        else false
    }

    /**
     * Unlike isCardHomeEnable there is no null guard, so this must run only after benefitData is
     * set, or !! throws.
     */
    fun isKeepContribEnabled(): Boolean = benefitData?.elegibilidadeMax!!

    fun isRetirementEnabled(): Boolean = benefitData?.elegivelAntecipada!!
}
