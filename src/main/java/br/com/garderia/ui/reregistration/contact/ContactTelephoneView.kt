/*
 * Callbacks for a telephone contact screen: loading state, showing loaded contact data and
 * validation results, navigation to the cellphone screens, and errors as a resource id or as text.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.ValidationResponse

interface ContactTelephoneView {
    fun hideLoading()
    fun showLoading()
    fun setUserContactData(contactDataResponse: ContactData)
    fun showContactCellphone()
    fun showContactCellphoneList()
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showError(strindId: Int)
    fun showError(error: String)
}
