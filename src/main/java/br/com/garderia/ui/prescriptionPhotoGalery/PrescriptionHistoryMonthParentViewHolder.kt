/*
 * Plain row holder; the adapter finds its views through itemView on each bind.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PrescriptionHistoryMonthParentViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

}
