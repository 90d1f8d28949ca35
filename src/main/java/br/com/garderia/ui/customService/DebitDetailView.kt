/*
 * Contract the view model uses to show error messages.
 */
package br.com.garderia.ui.customService

interface DebitDetailView {
    fun showError(message: String)
}
