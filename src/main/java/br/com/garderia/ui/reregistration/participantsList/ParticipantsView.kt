/*
 * Callbacks the participants view model uses to drive the screen: list data, navigation to holder
 * or procurator, validation results, loading and progress indicators, errors and success messages.
 */
package br.com.garderia.ui.reregistration.participantsList

import br.com.garderia.vo.reregistration.Person
import br.com.garderia.vo.reregistration.ValidationResponse

interface ParticipantsView {
    fun showParticipantsList(people: List<Person>)
    fun showHolderMain()
    fun showProcurator()
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun hideProgress()
    fun showError(error: String)
    fun showSuccess(message: String)
}
