/*
 * Drives a boleto list screen. The view that attachView stores receives loading, list,
 * empty-layout and error calls as the repository's fetchBoletos answers. Every view call is
 * null-safe, so calls made before attachView run without effect.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.SegundaViaBoletosRepository
import br.com.garderia.ui.viaBoletos.SegundaViaBoletosView
import java.io.Serializable
import javax.inject.Inject

class SegundaViaBoletosViewModel @Inject constructor(val repository: SegundaViaBoletosRepository) : ViewModel(), Serializable {

    var boletoView: SegundaViaBoletosView? = null

    fun attachView(view: SegundaViaBoletosView) {
        boletoView = view
    }

    fun fetchBoletos() {
        boletoView?.showLoading()
        repository.fetchBoletos({ response ->
            boletoView?.hideLoading()
            // data is asserted non-null, so a success without data throws NullPointerException in
            // the callback. A non-empty list goes to the view, and an empty one shows the empty
            // layout.
            response.data!!.let {
                if (it.isNotEmpty()) {
                    boletoView?.fetchBoletosList(response.data)
                } else {
                    boletoView?.showEmptyLayout()
                }
            }
        },
            {
                boletoView?.hideLoading()
                boletoView?.showEmptyLayout()
                boletoView?.showError(it)
            }
        )
    }
}
