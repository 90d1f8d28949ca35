package br.com.garderia.ui.reregistration.corroborativeDocument

import br.com.garderia.vo.reregistration.ValidationResponse

/**
 * Callbacks for the confirm screen; continueCorroborativeDocument runs after the photo is
 * accepted.
 */
interface CorroborativeDocumentConfirmView {
    fun hideLoading()
    fun showLoading()
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showError(strindId: Int)
    fun showError(error: String)
    fun continueCorroborativeDocument()
}
