/*
 * Callbacks for a screen showing one ProfitabilityHistory, with error and loading hooks.
 */
package br.com.garderia.ui.profitabilityHistory

import br.com.garderia.vo.ProfitabilityHistory

interface ProfitabilityHistoryView {
    fun show(profitabilityHistory: ProfitabilityHistory)
    fun showError(msg: String)
    fun showLoading()
    fun hideLoading()
}
