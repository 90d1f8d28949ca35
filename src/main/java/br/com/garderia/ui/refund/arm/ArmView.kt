/*
 * Callbacks ArmActivity implements to receive the adapter, navigation and empty state.
 */
package br.com.garderia.ui.refund.arm

import br.com.garderia.vo.ArmResponse

interface ArmView {
    fun createList(adapter: ArmAdapter)
    fun callDetail(arm: ArmResponse)
    fun showEmptyState()
}
