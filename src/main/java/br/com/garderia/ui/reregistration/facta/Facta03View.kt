/*
 * Lets the view model drive the screen: setup methods load each question's options, set methods
 * preselect stored answers, plus error, loading and navigation calls.
 */
package br.com.garderia.ui.reregistration.facta

import br.com.garderia.ui.reregistration.bankData.ItemAdapter

interface Facta03View {

    fun setupFacta4(factaList: ArrayList<ItemAdapter>)

    fun setFacta4(facta: String)

    fun setupFacta5(factaList: ArrayList<ItemAdapter>)

    fun setFacta5(facta: String)

    fun setupFacta6(factaList: ArrayList<ItemAdapter>)

    fun setFacta6(facta: String)

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    fun showFacta04Fragment()
}
