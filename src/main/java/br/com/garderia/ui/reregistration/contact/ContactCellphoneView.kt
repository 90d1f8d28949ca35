/*
 * Callbacks for the cellphone form: SMS-consent options, saved contact data, loading, errors,
 * validation results and the choice between the two email screens.
 */
package br.com.garderia.ui.reregistration.contact

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.ValidationResponse

interface ContactCellphoneView {
    fun setupAcceptSMS(items: ArrayList<ItemAdapter>)
    fun setUserContactData(contactDataResponse: ContactData)
    fun showLoading()
    fun hideLoading()
    /**
     * One overload takes a string resource id, and the other takes message text.
     */
    fun showError(strindId: Int)
    fun showError(error: String)
    fun showContactEmail()
    fun showContactEmailList()
    fun showValidation(data: ArrayList<ValidationResponse>)
}
