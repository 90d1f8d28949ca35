/*
 * Callbacks for the e-mail edit screen: prefill stored contact data, list accept-e-mail options,
 * report errors by string resource id or by text, show validation results or success, and toggle
 * loading.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.ValidationResponse

interface ContactEmailView {

    fun setUserContactData(contactDataResponse: ContactData)
    fun showError(strindId : Int)
    fun setupAcceptEmail(items: ArrayList<ItemAdapter>)
    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
    fun showSuccess()
    fun showValidation(data: ArrayList<ValidationResponse>)

}
