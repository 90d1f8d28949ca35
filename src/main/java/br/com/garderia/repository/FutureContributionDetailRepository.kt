/*
 * Reads benefit-simulator contribution values kept in the shared FutureContributionsManager and
 * returns them to callers. The only substitution is "-" in place of an empty reference date.
 */
package br.com.garderia.repository

import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import javax.inject.Inject

class FutureContributionDetailRepository @Inject constructor(){
    private val localRepo = FutureContributionsManager

    fun fetchDate(): String{
        // dataReferencia must be set before this call: a null value throws, and an empty one
        // yields "-".
        return if(localRepo.dataReferencia!!.isNotEmpty()) localRepo.dataReferencia!! else "-"

    }

    /**
     * This and the other Double getters return the stored field as it is, so a stored 0.0 comes
     * back as 0.0.
     */
    fun fetchParticipantContrib(): Double{
        return if(localRepo.contribParticipant != 0.0) localRepo.contribParticipant else 0.0

    }
    fun fetchSponsorContrib(): Double{
        return if(localRepo.contribPatrocinadora != 0.0) localRepo.contribPatrocinadora else 0.0

    }
    fun fetchProjectedQuota(): Double{
        return if(localRepo.valorCota != 0.0) localRepo.valorCota else 0.0

    }
    fun fetchSporadicContrib(): Double{
        return if(localRepo.valorInicial != 0.0) localRepo.valorInicial else 0.0

    }
    fun fetchEstimatedSalary(): Double{
        return if(localRepo.salarioEstimado != 0.0) localRepo.salarioEstimado else 0.0

    }
    fun fetchPortability(): Double{
        return if(localRepo.valorAporte != 0.0) localRepo.valorAporte else 0.0

    }

}
