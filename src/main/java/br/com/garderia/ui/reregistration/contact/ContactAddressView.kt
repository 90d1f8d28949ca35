/*
 * Callbacks for a contact address form, driven by a view model. It enables or disables the fields,
 * fills the UF and city choices, shows the saved contact data and a CEP lookup result, and selects
 * the user's UF and city. It also reports loading, errors and validation results, and moves on to
 * the telephone screens.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.CepResponse
import br.com.garderia.vo.reregistration.CityResponse
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.UfResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface ContactAddressView {
    fun configureFields(isEnable: Boolean)
    fun setupCity(cityList: ArrayList<CityResponse>)
    fun setupUf(ufList: ArrayList<UfResponse>)
    fun setUserContactData(contactDataResponse: ContactData)
    fun setupAddress(cepResponse: CepResponse)
    fun setUserUf(uf: String)
    fun setUserCity(cityCode: String)
    fun showContactTelephone()
    fun showContactTelephoneList()
    fun showLoading()
    fun hideLoading()
    /**
     * One overload takes a string resource id and the other takes ready message text.
     */
    fun showError(strindId: Int)
    fun showError(error: String)
    fun showValidation(data: ArrayList<ValidationResponse>)
}
