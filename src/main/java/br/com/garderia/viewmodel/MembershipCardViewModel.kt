/*
 * Loads membership cards from the repository and drives the attached view: it shows a loading
 * indicator while waiting, then either the card list or an empty layout.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.MembershipCardRepository
import br.com.garderia.ui.membershipCards.MembershipCardView

import javax.inject.Inject

class MembershipCardViewModel @Inject constructor(
    val repository: MembershipCardRepository
) : ViewModel() {
    var membershipCardView: MembershipCardView? = null

    fun attachView(view: MembershipCardView) {
        this.membershipCardView = view
    }

    fun fetchMembershipCards() {
        membershipCardView?.showLoading()
        repository.fetchMembershipCards(
            {
                membershipCardView?.hideLoading()
                // A successful response must carry data, or this assertion throws.
                membershipCardView?.buildMembershipCardsList(it.data!!)
            },
            {
                membershipCardView?.hideLoading()
                // Every failure shows the empty layout, not an error message.
                membershipCardView?.showEmptyLayout()
            }
        )
    }
}
