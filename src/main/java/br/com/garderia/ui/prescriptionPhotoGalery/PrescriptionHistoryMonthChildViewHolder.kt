package br.com.garderia.ui.prescriptionPhotoGalery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * PrescriptionHistoryMonthChildViewHolder.kt
 * This class is responsible to manipulate the reference of the child
 * component. This treatment is good to use elements without lose
 * the layout references
 *
 * @property [itemView] The reference of the view to be handled
 */
class PrescriptionHistoryMonthChildViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)
