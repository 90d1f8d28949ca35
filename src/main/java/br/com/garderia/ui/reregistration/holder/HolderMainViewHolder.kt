/*
 * Plain holder; the adapter reaches child views through itemView.
 */
package br.com.garderia.ui.reregistration.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HolderMainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
