/*
 * Callbacks the coparticipation detail screen implements to receive a total, a list, empty and
 * error states, and loading toggles.
 */
package br.com.garderia.ui.coparticipation

import br.com.garderia.vo.Coparticipant

interface CoparticipationView {
    fun fetchCoparticipation(totalCoparticipation: Long)
    fun buildCoparticipationList(coparticipantsList: List<Coparticipant>)
    fun showEmptyLayout()
    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
}
