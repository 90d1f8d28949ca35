/*
 * Reads two switches from the BenefitDataRepository object and shows or hides the matching
 * retirement and keep-contribution options on the attached BenefitSimulatorView.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorView
import javax.inject.Inject

class BenefitSimulatorViewModel @Inject constructor() : ViewModel() {

    var view: BenefitSimulatorView? = null
    val repository = BenefitDataRepository

    fun attachView(view: BenefitSimulatorView) {
        this.view = view
    }

    /**
     * attachView must run before this, because each branch asserts the view is non-null with !!,
     * and both switches are checked on every call.
     */
    fun fetchSimulatorOptions() {
        if (repository.isRetirementEnabled()) {
            view!!.showToRetire()
        } else {
            view!!.hideRetirement()
        }

        if (repository.isKeepContribEnabled()) {
            view!!.showKeepContrib()
        } else {
            view!!.hideContrib()
        }
    }
}
