/*
 * Callbacks the fragment implements and hands to the view model through attachView: loading and
 * errors, validation results, saved data, the state list and its selection, and forward
 * navigation.
 */
package br.com.garderia.ui.reregistration.personalData

import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.UfResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface PersonalData03View {

	fun showLoading()
	fun hideLoading()
	fun showError(error: String)
	fun showValidation(data: ArrayList<ValidationResponse>)
	fun showError(strindId: Int)
	fun setUserPersonalData(response: PersonalData)
	fun showPersonalData04()
	fun setDispatcherUf(uf: String)
	fun setupDispatcherUf(dispatcherUfList: ArrayList<UfResponse>)
}
