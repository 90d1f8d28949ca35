/*
 * Fetches the arm list through ArmRepository when start runs and sends the outcome to the attached
 * ArmView. attachView should come first, because every view call is null-safe and is skipped while
 * no view is attached.
 */
package br.com.garderia.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import br.com.garderia.repository.ArmRepository
import br.com.garderia.ui.refund.arm.ArmAdapter
import br.com.garderia.ui.refund.arm.ArmView
import javax.inject.Inject

class ArmViewModel@Inject constructor(
    private val armRepository: ArmRepository
): ViewModel() {

    var view: ArmView? = null

    fun attachView(view: ArmView) {
        this.view = view
    }

    fun start() {
        requestArm()
    }

    private fun requestArm() {
        armRepository.getArm(
            responseSuccess@{ arm ->
                if(arm.isEmpty()){
                    view?.showEmptyState()
                }else{
                    // The click callback reads view at click time, not when the adapter is built.
                    val adapter = ArmAdapter(arm, {armClicked -> view?.callDetail(armClicked) })
                    view?.createList(adapter)
                }
            },
            responseError@{ error ->
                Log.d("tratarErro", error)
                // A failed request ends on the same empty state as an empty list.
                view?.showEmptyState()
            }
        )
    }
}
