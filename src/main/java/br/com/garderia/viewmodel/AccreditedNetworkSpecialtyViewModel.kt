package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.db.DatabaseManager
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyView
import br.com.garderia.vo.Status
import javax.inject.Inject

/**
 * Lists the specialty names stored in the local accredited-network database. When that database
 * is still empty, start() downloads it first through DatabaseManager.updateDatabase.
 */
class AccreditedNetworkSpecialtyViewModel @Inject constructor(
    private val databaseManager: DatabaseManager
) : ViewModel() {

    /**
     * Held only until onCleared, so the ViewModel does not keep a destroyed screen alive.
     */
    var view: AccreditedNetworkSpecialtyView? = null
    var specialtiesAll: List<String> = listOf()

    fun attachView(view: AccreditedNetworkSpecialtyView) {
        this.view = view
    }

    fun start() {
        try {
            // A failed read shows the error panel and skips the download; a read that succeeds but
            // is empty triggers the download.
            specialtiesAll = databaseManager.getAllSpecialties()
        } catch (e: Exception) {
            view?.tratarErro()
            return
        }

        if (specialtiesAll.isNotEmpty()) {
            view?.buildList(specialtiesAll)
        } else {
            // Nothing stored yet (first run, or the splash sync failed): download it now.
            databaseManager.updateDatabase { status ->
                when (status) {
                    Status.SUCCESS -> loadSpecialties()
                    Status.ERROR -> view?.tratarErro()
                }
            }
        }
    }

    /**
     * A null text leaves the list as it is; an empty text shows every specialty.
     */
    fun search(text: String?) {
        if (text != null) {
            if (text.isNotEmpty()) {
                // Case-insensitive prefix match, as in the other accredited-network lists.
                view?.buildList(specialtiesAll.filter { it.startsWith(text, true) })
            } else {
                view?.buildList(specialtiesAll)
            }
        }
    }

    /**
     * Checks the remote database version and downloads it when newer. On success the list is
     * reloaded and the view posts the "updated" notification; on error it shows the retry panel.
     */
    fun updateDatabase() {
        databaseManager.updateDatabase { status ->
            when (status) {
                Status.SUCCESS -> {
                    loadSpecialties()
                    view?.showNotificationDatabaseUpdated()
                }
                Status.ERROR -> view?.tratarErro()
            }
        }
    }

    /**
     * Shared by both update paths. A read failure after a successful download still ends in
     * tratarErro.
     */
    private fun loadSpecialties() {
        try {
            specialtiesAll = databaseManager.getAllSpecialties()
            view?.buildList(specialtiesAll)
        } catch (e: Exception) {
            view?.tratarErro()
        }
    }

    override fun onCleared() {
        // Cleared before super, so callbacks that arrive late from updateDatabase find no view.
        view = null
        super.onCleared()
    }
}
