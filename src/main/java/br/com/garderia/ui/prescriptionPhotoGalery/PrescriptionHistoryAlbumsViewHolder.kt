/*
 * Holds one category list item view; the adapter does all the binding.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PrescriptionHistoryAlbumsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
