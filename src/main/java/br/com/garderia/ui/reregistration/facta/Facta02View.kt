/*
 * Contract the Facta02 view model drives: loading and error display, filling and preselecting the
 * three question spinners, and moving to the third step.
 */
package br.com.garderia.ui.reregistration.facta

import br.com.garderia.ui.reregistration.bankData.ItemAdapter

interface Facta02View {

    fun showLoading()
    fun hideLoading()
    fun showError(error: String)

    fun setupFacta1(factaList: ArrayList<ItemAdapter>)
    fun setFacta1(facta: String)

    fun setupFacta2(factaList: ArrayList<ItemAdapter>)
    fun setFacta2(facta: String)

    fun setupFacta3(factaList: ArrayList<ItemAdapter>)
    fun setFacta3(facta: String)

    fun showFacta03Fragment()
}
