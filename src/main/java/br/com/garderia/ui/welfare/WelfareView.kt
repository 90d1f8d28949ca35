/*
 * Declares the callbacks through which the welfare screen receives active plan details,
 * contribution fund balances and their total, errors, loading changes and an empty state.
 */
package br.com.garderia.ui.welfare

import br.com.garderia.vo.ContributionBalance
import br.com.garderia.vo.PlanDetails

interface WelfareView {
    fun fetchPlanDetailsActive(listOfDetails: ArrayList<PlanDetails>)
    fun fetchContributionFunds(contributionFundList: List<ContributionBalance>)
    fun fetchContributionFundTotal(total: String)
    fun showError(message : String)
    fun showLoading()
    fun hideLoading()
    fun showEmptyLayout()
}
