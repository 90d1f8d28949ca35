/*
 * Callbacks that drive the holder main screen: progress and loading indicators, errors, menu
 * items, validation results, the holder's name, and closing the screen.
 */
package br.com.garderia.ui.reregistration.holder

import br.com.garderia.vo.reregistration.HolderMainItem
import br.com.garderia.vo.reregistration.ValidationResponse

interface HolderMainView {
    fun showProgress()
    fun hideProgress()
    fun showError(error: String)
    fun hideLoading()
    fun showLoading()
    fun showHolderMain(holderMainList: List<HolderMainItem>)
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showName(name: String?)
    fun finish()
}
