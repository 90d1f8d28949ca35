/*
 * Keeps the attached detail view and, on start, forwards the entry's medicaments, name,
 * authorization and date to it.
 */
package br.com.garderia.ui.refund.armDetail

import androidx.lifecycle.ViewModel

import br.com.garderia.vo.ArmResponse

import javax.inject.Inject

class ArmDetailViewModel @Inject constructor() : ViewModel() {
    /**
     * Null until attachView runs, and start does nothing while it is null.
     */
    var view: ArmDetailView? = null

    fun attachView(view: ArmDetailView) {
        this.view = view
    }

    fun start(arm: ArmResponse) {
        view?.createList(arm.medicaments, arm.name, arm.authorization, arm.authorizationDate)
    }
}
