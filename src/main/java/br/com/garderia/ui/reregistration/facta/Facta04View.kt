/*
 * Declares the callbacks a fourth-step FACTA screen offers its view model: loading each question's
 * options, preselecting saved answers, reporting errors, toggling loading, and moving to step
 * five.
 */
package br.com.garderia.ui.reregistration.facta

import br.com.garderia.ui.reregistration.bankData.ItemAdapter

interface Facta04View {
    fun setupFacta7(factaList: java.util.ArrayList<ItemAdapter>)
    fun setFacta7(facta: String)

    fun setupFacta8(factaList: java.util.ArrayList<ItemAdapter>)
    fun setFacta8(facta: String)

    fun setupFacta9(factaList: java.util.ArrayList<ItemAdapter>)
    fun setFacta9(facta: String)

    fun showError(error: String)

    fun showFacta05Fragment()

    fun showLoading()
    fun hideLoading()
}
