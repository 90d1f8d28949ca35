/*
 * Plain row holder; the adapter looks up the row's views through itemView on every bind.
 */
package br.com.garderia.ui.accreditedNetwork.filterCity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterCityViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
}
