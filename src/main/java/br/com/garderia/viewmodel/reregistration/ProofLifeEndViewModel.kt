/*
 * Completes the proof of life by sending one finish request built from values that earlier steps
 * left in ReregistrationManager, then reports the outcome to the attached view. Until attachView
 * runs, view is null and all UI calls are skipped.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationProofLifeRepository
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.ui.reregistration.proofLife.ProofLifeEndView
import br.com.garderia.vo.reregistration.ProofLifeFinishRequest

import javax.inject.Inject

class ProofLifeEndViewModel @Inject constructor(val repository: ReregistrationProofLifeRepository) : ViewModel() {

    var view: ProofLifeEndView? = null

    fun attachView(view: ProofLifeEndView) {
        this.view = view
    }

    fun finish() {
        view?.showLoading()

        // Each field is forced with !!, so a null proof life id, person id, observations or
        // confidence value throws here before the repository is called.
        val request = ProofLifeFinishRequest(
            recadastramentoId = ReregistrationManager.proofLifeId!!,
            id = ReregistrationManager.person?.id!!,
            tipoProvaVida = 2,
            observacoes = ReregistrationManager.photoObs!!,
            percentualComparacaoDoc = ReregistrationManager.documentPercentualTrust!!.toDouble(),
            percentualComparacaoPessoaDoc = ReregistrationManager.faceDocumentPercentualTrust!!.toDouble()
        )

        repository.finishProofLife(request, {
            view?.hideLoading()
            view?.finish()
        }, {
            view?.hideLoading()
            view?.showError(it)
        })
    }
}
