/*
 * Decides, field by field, whether a FutureContributionDetailView shows or hides each part of a
 * future contribution held by the repository. Each fetch method reads its value from the
 * repository and hides the field when that value is empty or zero. Otherwise it reads the value a
 * second time and hands it to the view. Nothing happens when no view is attached, so attachView
 * must come before the fetch calls. The fetch methods are independent and can run in any order.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.FutureContributionDetailRepository
import br.com.garderia.ui.benefitSimulator.keepContributing.FutureContributionDetailView
import javax.inject.Inject

class FutureContributionDetailViewModel @Inject constructor(val repository: FutureContributionDetailRepository)  : ViewModel() {
    var detailView: FutureContributionDetailView? = null

    fun attachView(view: FutureContributionDetailView){
        detailView = view
    }

    /**
     * An empty date string hides the date row. Any other string, even one made only of spaces, is
     * shown as is.
     */
    fun fetchDate() {
        if (repository.fetchDate().isNotEmpty()){
            detailView?.let {
                it.fetchDate(repository.fetchDate())
            }
        }else {
            detailView?.let{
                it.hideDate()
            }
        }
    }

    /**
     * Only an exact 0.0 hides the row, so a small amount such as 0.01 is still shown. The five
     * methods below follow the same rule.
     */
    fun fetchParticipantContrib() {
        if (repository.fetchParticipantContrib() != 0.0){
            detailView?.let {
                it.fetchParticipantContrib(repository.fetchParticipantContrib())
            }
        }else {
            detailView?.let{
                it.hideParticipantContrib()
            }
        }
    }

    fun fetchSponsorContrib() {
        if (repository.fetchSponsorContrib() != 0.0){
            detailView?.let {
                it.fetchSponsorContrib(repository.fetchSponsorContrib())
            }
        }else {
            detailView?.let{
                it.hideSponsorContrib()
            }
        }
    }

    fun fetchProjectedQuota() {
        if (repository.fetchProjectedQuota() != 0.0){
            detailView?.let {
                it.fetchProjectedQuota(repository.fetchProjectedQuota())
            }
        }else {
            detailView?.let{
                it.hideProjectedQuota()
            }
        }
    }

    fun fetchSporadicContrib() {
        if (repository.fetchSporadicContrib() != 0.0){
            detailView?.let {
                it.fetchSporadicContrib(repository.fetchSporadicContrib())
            }
        }else {
            detailView?.let{
                it.hideSporadicContrib()
            }
        }
    }

    fun fetchEstimatedSalary() {
        if (repository.fetchEstimatedSalary() != 0.0){
            detailView?.let {
                it.fetchEstimatedSalary(repository.fetchEstimatedSalary())
            }
        }else {
            detailView?.let{
                it.hideEstimatedSalary()
            }
        }
    }

    fun fetchPortability() {
        if (repository.fetchPortability() != 0.0){
            detailView?.let {
                it.fetchPortability(repository.fetchPortability())
            }
        }else {
            detailView?.let{
                it.hidePortability()
            }
        }
    }
}
