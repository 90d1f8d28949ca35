/*
 * Contract the activity implements so the view model can deliver cards, the empty state, errors
 * and loading changes.
 */
package br.com.garderia.ui.membershipCards

import br.com.garderia.vo.MembershipCard

interface MembershipCardView {
    fun buildMembershipCardsList(membershipCardsList: List<MembershipCard>)
    fun showEmptyLayout()
    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
}
