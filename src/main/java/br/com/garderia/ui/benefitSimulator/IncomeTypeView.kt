/*
 * Callbacks through which the income-type screen is driven. They cover the loading state, the
 * three spinner positions, the display or hiding of monthly income, estimated tax and actuarial
 * factor, and message display.
 */
package br.com.garderia.ui.benefitSimulator

interface IncomeTypeView {
    fun showLoading()
    fun hideLoading()
    fun isFragmentVisible(): Boolean
    fun setIncomeTypeSpinner(position: Int)
    fun setDeadlineSpinner(position: Int)
    fun setAccountBalancePercentageSpinner(position: Int)
    fun showSimulatorSummary()
    fun fetchMonthlyIncome(value: Double, tax: String)
    fun hideMonthlyIncome()
    fun fetchEstimatedTax(value: Double, percent: Double)
    fun hideEstimatedTax()
    fun unavailableFactor()
    fun fetchActuarialFactor(value: Double)
    fun showMonthlyIncomeSmallerThanRU(message: String)
    fun showError(message: String)
}
