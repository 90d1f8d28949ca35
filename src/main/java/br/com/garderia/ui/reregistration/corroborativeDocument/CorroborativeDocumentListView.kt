/*
 * Callbacks the list screen implements so its view model can toggle loading, report errors,
 * deliver documents and open one.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import br.com.garderia.vo.reregistration.CorroborativeDocumentData

import java.util.ArrayList

interface CorroborativeDocumentListView {
    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun showCorroborativeDocumentList(holderMainList: ArrayList<CorroborativeDocumentData>)

    fun showCorroborativeDocument()
}
