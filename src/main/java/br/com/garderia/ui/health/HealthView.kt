/*
 * Lists the callbacks a health screen must implement: showing and hiding a loading state, an error
 * for each balance, delivery of dental, medication and coparticipation figures, and a list of
 * coparticipants. Balance amounts arrive as Long values, and the dental dates may be null.
 */
package br.com.garderia.ui.health

import br.com.garderia.vo.Coparticipant

interface HealthView {
    fun showUserFeatures()
    fun showLoading()
    fun hideLoading()
    fun showDentalBalanceError()
    fun showMedicationBalanceError()
    fun showCoparticipationBalanceError()
    fun fetchDentalBalance(
        name: String,
        registry: String,
        initialDate: String?,
        endDate: String?,
        expenditure: Long,
        balance: Long,
        expeditureType: String,
        balanceType: String
    )
    fun fetchMedicationBalance(
        totalBalance: Long,
        expendedBalance: Long,
        balanceType: String
    )
    fun fetchCoparticipation(totalCoparticipation: Long, month: String, year: String)
    fun buildCoparticipantsList(coparticipantsList: List<Coparticipant>)
}
