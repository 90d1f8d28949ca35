/*
 * Declares the callbacks a payment-method screen implements: paired fetch and hide methods for
 * installments, tax regime and estimated tax, spinner position setters, loading toggles and a
 * visibility check.
 */
package br.com.garderia.ui.benefitSimulator

interface PaymentMethodView {
    fun showError(message : String)

    fun fetchInstallments(value : Double)
    fun hideInstallments()

    fun fetchTaxRegime(value : String)
    fun hideTaxRegime()

    fun fetchEstimatedTax(value : Double, percent : Double)
    fun hideEstimatedTax()

    fun setPercentageSpinner(position : Int)

    fun setPaymentMethodSpinner(position : Int)

    fun showLoading()
    fun hideLoading()

    fun isFragmentVisible() : Boolean
}
