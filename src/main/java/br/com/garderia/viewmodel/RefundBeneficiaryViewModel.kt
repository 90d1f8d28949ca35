/*
 * Runs the beneficiary step of the refund flow. fetchRefundBeneficiariesList shows loading, asks
 * the repository for the list, and passes it or the error to the attached view. finishRefundArm
 * builds the request from the state held in RefundArmManager plus an id read from shared
 * preferences, then posts it. Both callbacks hide loading before reporting.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.RefundBeneficiaryRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.refundArm.beneficiary.RefundBeneficiaryView
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import javax.inject.Inject

class RefundBeneficiaryViewModel @Inject constructor(val repository: RefundBeneficiaryRepository) : ViewModel() {

    var refundBeneficiaryView: RefundBeneficiaryView? = null

    /**
     * This is field-injected after construction, so finishRefundArm fails if it is called before
     * injection has happened.
     */
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    fun attachView(view: RefundBeneficiaryView) {
        this.refundBeneficiaryView = view
    }

    fun fetchRefundBeneficiariesList() {
        this.refundBeneficiaryView?.showLoading()

        repository.fetchRefundBeneficiaries({ resource ->
            this.refundBeneficiaryView?.hideLoading()
            // A success result with null data throws here instead of reaching the view.
            this.refundBeneficiaryView?.fetchRefundBeneficiariesList(resource.data!!)
        }, { failed ->
            this.refundBeneficiaryView?.hideLoading()
            this.refundBeneficiaryView?.showError(failed)
        })
    }

    /**
     * This does not show loading itself, but both callbacks hide it. The failure path also hides
     * progress.
     */
    fun finishRefundArm() {
        val refundArmRequest = RefundArmManager.setupNewRefoundRequest(sharedPreferencesService.getBiometricIDFRG())

        repository.postNewRefundArmRequest(refundArmRequest, { resource ->
            this.refundBeneficiaryView?.hideLoading()
            // If the response has no data, the code is printed as null.
            this.refundBeneficiaryView?.finishRefundArm("Solicitação enviada com sucesso.\n" +
                    "Código do reembolso: ${resource.data?.paymentIdentifier}")
        }, { failed ->
            this.refundBeneficiaryView?.hideLoading()
            this.refundBeneficiaryView?.hideProgress()
            this.refundBeneficiaryView?.showError(failed)
        })
    }
}
