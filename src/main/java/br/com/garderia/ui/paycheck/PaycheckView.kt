/*
 * Defines the calls a paycheck screen accepts: toggling loading, showing an error or empty state,
 * and receiving balance totals with a competence string, retiree plan details, and income and
 * discount entry lists.
 */
package br.com.garderia.ui.paycheck

import br.com.garderia.vo.Paycheck
import br.com.garderia.vo.PlanDetails

interface PaycheckView {
    fun showLoading()

    fun showError(message: String)

    fun hideLoading()

    fun fetchPaycheckBalance(
        totalBalance: Long,
        totalIncome: Long,
        totalExpense: Long,
        competence: String
    )

    fun fetchPlanDetailsRetired(listOfDetails: ArrayList<PlanDetails>)

    fun showEmptyLayout()

    fun buildIncomeList(incomeList: List<Paycheck>)

    fun buildDiscountsList(discountList: List<Paycheck>)
}
