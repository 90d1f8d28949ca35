/*
 * Feeds a FilterQualificationView with qualifications loaded from DatabaseManager and narrows that
 * list as the user types. start must run before search, because it fills the lateinit
 * qualifications that search filters. attachView should come first, or the results are silently
 * dropped.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.filterQualification.FilterQualificationView
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.vo.QualificationResponse
import javax.inject.Inject

class FilterQualificationViewModel @Inject constructor(private val databaseManager: DatabaseManager) :
    ViewModel() {

    var list: MutableList<QualificationResponse> = mutableListOf()
    lateinit var qualifications: MutableList<QualificationResponse>
    var view : FilterQualificationView? = null
    fun attachView(view: FilterQualificationView) {
        this.view = view
    }

    /**
     * Null text does nothing and empty text restores the full list. Other text keeps the
     * descriptions that begin with it, ignoring case, so "ca" matches "Cardiology".
     */
    fun search(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                view?.buildList(qualifications.filter { it.description.startsWith(text, true) }, null)
            } else {
                view?.buildList(qualifications, null)
            }
        }
    }

    fun start() {
        qualifications = databaseManager.getAllQualification().toMutableList()
        qualifications.let {
            view?.buildList(qualifications, AccreditedNetworkManager.qualification)
        }
    }
}
