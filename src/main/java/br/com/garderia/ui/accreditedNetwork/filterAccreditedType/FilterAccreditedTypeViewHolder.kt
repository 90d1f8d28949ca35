/*
 * Plain holder, since the adapter reaches row views through itemView.
 */
package br.com.garderia.ui.accreditedNetwork.filterAccreditedType

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterAccreditedTypeViewHolder(val view: View): RecyclerView.ViewHolder(view)
