/*
 * Wraps the FutureContributionsManager singleton so that injected callers read and write
 * future-contribution data through one class. setFutureContributionDetail stores the seven fields
 * of a FutureContributions object, and the fetch methods read the stored values back afterwards.
 */
package br.com.garderia.repository

import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.vo.FutureContributions

import javax.inject.Inject

class FutureContributionsRepository @Inject constructor() {
    private val localRepo = FutureContributionsManager

    /**
     * dataReferencia must be non-null when this runs, or the !! throws NullPointerException; an
     * empty date comes back as "-".
     */
    fun fetchDate(): String = if (localRepo.dataReferencia!!.isNotEmpty()) localRepo.dataReferencia!! else "-"

    fun fetchParticipantContrib() = if (localRepo.contribParticipant != 0.0) localRepo.contribParticipant else 0.0

    fun fetchFutureContributions() = localRepo.getContribList()


    /**
     * Passes the seven fields by position, so reordering these arguments would store values under
     * the wrong parameters.
     */
    fun setFutureContributionDetail(futureContributionDetail: FutureContributions) {
        FutureContributionsManager.populateFutureContributions(
            futureContributionDetail.data,
            futureContributionDetail.contribuicaoParticipante,
            futureContributionDetail.contribuicaoPatrocinadora,
            futureContributionDetail.valorCota,
            futureContributionDetail.valorInicial,
            futureContributionDetail.salarioEstimado,
            futureContributionDetail.valorAporte
        )
    }

}
