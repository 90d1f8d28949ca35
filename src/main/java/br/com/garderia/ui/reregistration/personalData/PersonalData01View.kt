/*
 * Callbacks that PersonalData01ViewModel drives on the personal data screen: it fills the gender
 * and civil status options, loads stored user data, toggles loading, reports errors or validation
 * results and signals moving on to the second page.
 */
package br.com.garderia.ui.reregistration.personalData

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.CivilStatusResponse
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.ValidationResponse

interface PersonalData01View {

    fun setupGender(genderList: ArrayList<ItemAdapter>)
    fun setupCivilStatus(civilStatusList: ArrayList<CivilStatusResponse>)
    fun setUserPersonalData(personalDataResponse: PersonalData)

    fun showLoading()
    fun hideLoading()
    /**
     * Takes a string resource id; the overload below takes ready text.
     */
    fun showError(strindId: Int)
    fun showError(error: String)
    fun showValidation(data: ArrayList<ValidationResponse>)

    fun showPersonalData02()
}
