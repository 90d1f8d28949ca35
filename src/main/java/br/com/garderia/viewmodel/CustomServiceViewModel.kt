/*
 * Loads the user's debit list from CustomServiceRepository and passes the whole response data to
 * the attached CustomServiceView. The loading indicator is hidden on both outcomes, and a failure
 * shows an empty layout.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.CustomServiceRepository
import br.com.garderia.ui.customService.CustomServiceView
import javax.inject.Inject

class CustomServiceViewModel @Inject constructor(
        private val repository: CustomServiceRepository
) : ViewModel() {

    /**
     * Public and set by attachView, and onCleared resets it to null.
     */
    var customServiceView: CustomServiceView? = null

    fun attachView(view: CustomServiceView) {
        customServiceView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        customServiceView = null
        super.onCleared()
    }

    /**
     * Successful data goes straight to fetchDebits with no empty check here, so handling an empty
     * list is left to the view.
     */
    fun fetchUserDebitsList() {
        customServiceView?.showLoading()
        repository.fetchUserDebitsList(
                success = { response ->
                    customServiceView?.hideLoading()
                    customServiceView?.fetchDebits(response.data!!)
                },
                failure = { errorMsg ->
                    customServiceView?.hideLoading()
                    customServiceView?.showEmptyLayout()
                }
        )
    }

}
