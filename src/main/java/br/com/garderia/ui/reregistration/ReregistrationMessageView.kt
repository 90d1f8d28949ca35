/*
 * Contract ReregistrationMessageFragment implements for loading state and choosing the displayed
 * message.
 */
package br.com.garderia.ui.reregistration

interface ReregistrationMessageView {
    fun hideLoading()
    fun showLoading()
    fun configureMessage01()
    fun configureMessage03()
    fun configureMessage04()
}
