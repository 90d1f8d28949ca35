/*
 * Callbacks ProcuratorViewModel can drive: loading state, errors and procuration date.
 */
package br.com.garderia.ui.reregistration.procurator

interface ProcuratorView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun setProcuration(procurationDate: String)
}
