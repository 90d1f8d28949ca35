/*
 * Lists the callbacks a home screen must implement: building or updating the shortcut card list,
 * separate loading and empty states for the paycheck and contribution balances, navigation to
 * other features, and the biometric dialog. Paycheck totals arrive as Long values with a
 * competence, while contribution totals arrive as text.
 */
package br.com.garderia.ui.home

import br.com.garderia.vo.ShortcutCardsHome

interface HomeView {
    fun showUserFeatures()
    fun buildList(shortcutCardsList: List<ShortcutCardsHome>)
    fun hideLoading()
    fun showLoading()
    fun showNotificationIcon()
    fun showPaycheckLoading()
    fun hidePaycheckLoading()
    fun hideCardVirtual()
    fun callMedicalPrescriptionsHistory()
    fun callRefund()
    fun callBenefitSimulator()
    fun callReregistration()
    fun callAccreditedNetwork()
    fun showEmptyPaycheckBalance()
    fun fetchPaycheckBalance(totalBalance: Long, competence: String)
    fun showBiometricDialog()
    fun callDebitConsultation()
    fun showContributionBalanceLoading()
    fun fetchContributionBalance(total: String)
    fun showEmptyContributionBalance()
    fun hideContributionBalanceLoading()
    fun callProfitabilityHistoryActivity()
    fun updateList(shortcutCardsHome: ShortcutCardsHome)
}
