/*
 * Lets the view model drive the FACTA step screen: loading and error feedback, showing validation
 * results, filling and preselecting the question 10 and 11 lists, restoring the NIF, and
 * signalling success.
 */
package br.com.garderia.ui.reregistration.facta

import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.vo.reregistration.ValidationResponse
import java.util.ArrayList

interface Facta05View {
    fun hideLoading()

    fun showLoading()

    fun showError(error : String)

    /**
     * An overload of showError that takes a string resource id instead of a ready-made message.
     */
    fun showError(strindId : Int)

    fun showValidation(data: ArrayList<ValidationResponse>)

    fun setupFacta10(factaList: ArrayList<ItemAdapter>)

    fun setFacta10 (facta: String)

    fun setupFacta11(factaList: ArrayList<ItemAdapter>)

    fun setFacta11 (facta: String)

    fun showSuccess()

    fun setNif(nif: String)

}
