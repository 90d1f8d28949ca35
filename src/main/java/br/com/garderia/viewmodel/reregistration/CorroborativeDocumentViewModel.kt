/*
 * Fills the supporting document screen purely from state in ReregistrationManager; neither the
 * repository nor the application is used here. It shows the name of the document selected on the
 * list screen and a thumbnail for each side whose photo is already stored.
 */
package br.com.garderia.viewmodel.reregistration

import android.app.Application

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.corroborativeDocument.CorroborativeDocumentView
import br.com.garderia.ui.reregistration.manager.ReregistrationManager

import javax.inject.Inject

class CorroborativeDocumentViewModel @Inject constructor(
    val repository: ReregistrationRepository,
    val application: Application
) : ViewModel()
{

    var view: CorroborativeDocumentView? = null

    fun attachView(view: CorroborativeDocumentView)
    {
        this.view = view
    }

    fun fetchCorroborativeDocument()
    {
        val corroborativeDocument = ReregistrationManager.getCorroborativeDocument()
        view?.setCorroborativeDocumentName(corroborativeDocument.nome)
    }

    fun fetchThumbnail()
    {
        // Each side is handled on its own. A null front or back photo skips only that thumbnail,
        // so both, one or neither may appear.
        ReregistrationManager.corroborativeDocumentPhotoFront?.let {
            view?.showFrontThumbnail(it)
        }
        ReregistrationManager.corroborativeDocumentPhotoBack?.let {
            view?.showBackThumbnail(it)
        }
    }
}
