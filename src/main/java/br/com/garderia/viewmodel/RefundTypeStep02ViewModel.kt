/*
 * Loads the refund types into typesList and keeps exactly one of them marked as selected. After
 * each change it stores the chosen type in RefundManager and sends the whole list to the view
 * again.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.RefundTypeStep02Repository
import br.com.garderia.ui.refund.RefundTypeStep02View
import br.com.garderia.ui.refund.manager.RefundManager
import br.com.garderia.vo.RefundType

import javax.inject.Inject

class RefundTypeStep02ViewModel @Inject constructor(val repository: RefundTypeStep02Repository) :
    ViewModel() {

    private var refundTypesStep02View: RefundTypeStep02View? = null
    var typesList = listOf<RefundType>()

    fun attachView(step02View: RefundTypeStep02View) {
        refundTypesStep02View = step02View
    }

    fun fetchRefundTypeList() {
        refundTypesStep02View?.showLoading()
        repository.fetchRefundTypeList({
            typesList = it.data!!
            refundTypesStep02View?.hideLoading()
            refundTypesStep02View?.fetchRefundTypeList(typesList)
        }, {
            refundTypesStep02View?.hideLoading()
            refundTypesStep02View?.showError(it!!)
        })
    }

    /**
     * position indexes typesList, so it must come from the list last sent to the view. Before a
     * successful fetch the list is empty and any index throws.
     */
    fun onClickType(position: Int) {
        typesList.forEach {
            it.isSelected = false
        }
        typesList[position].isSelected = true
        RefundManager.addRefundType(typesList[position])
        refundTypesStep02View?.fetchRefundTypeList(typesList)
    }
}
