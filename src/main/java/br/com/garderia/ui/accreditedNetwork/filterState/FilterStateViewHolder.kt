/*
 * Holds one inflated state row, and the adapter reads its views through itemView.
 */
package br.com.garderia.ui.accreditedNetwork.filterState

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterStateViewHolder(val view: View): RecyclerView.ViewHolder(view)
