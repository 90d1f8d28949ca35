/*
 * Declares the callbacks that drive the fourth personal-data step: loading and error display,
 * filling the dispatcher-UF and document-nature pickers, selecting values in them, showing the
 * user's saved data and validation results, and moving on to step five.
 */
package br.com.garderia.ui.reregistration.personalData

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.UfResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface PersonalData04View {

    fun showLoading()

    fun hideLoading()

    /**
     * One overload takes an Int id and the other a ready message string.
     */
    fun showError(strindId: Int)

    fun showError(error: String)

    fun setupDispatcherUf(dispatcherUfList: ArrayList<UfResponse>)

    fun setupNatureDoc(list: ArrayList<ItemAdapter>)

    fun setDispatcherUf(uf: String)

    fun setNatureDoc(natureDoc: String)

    fun setUserPersonalData(response: PersonalData)

    fun showPersonalData05()

    fun showValidation(data: ArrayList<ValidationResponse>)
}
