/*
 * Binds each accredited type string to a row, marks the row equal to citySelected as checked, and
 * reports taps through onClick.
 */
package br.com.garderia.ui.accreditedNetwork.filterAccreditedType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import kotlinx.android.synthetic.main.accredited_type_list_item.view.*

class FilterAccreditedTypeAdapter(val accreditedTypes: List<String>,
                                  val citySelected: String?,
                                  val onClick: ((String) -> Unit)): RecyclerView.Adapter<FilterAccreditedTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterAccreditedTypeViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.accredited_type_list_item, parent, false)
        return FilterAccreditedTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return accreditedTypes.size
    }

    override fun onBindViewHolder(holder: FilterAccreditedTypeViewHolder, position: Int) {
        val accreditedType = accreditedTypes[position]
        holder.itemView.tv_type_label.text = accreditedType
        // Both icons are reset on every bind because RecyclerView reuses row views, and a reused
        // row could still show the check from an earlier item.
        holder.itemView.checkType.visibility = View.VISIBLE
        holder.itemView.imgvCheckedType.visibility = View.INVISIBLE

        // A null citySelected matches no row, so every row shows the unchecked icon.
        if(citySelected != null && citySelected == accreditedType) {
            holder.itemView.checkType.visibility = View.INVISIBLE
            holder.itemView.imgvCheckedType.visibility = View.VISIBLE
        }

        // Each row passes its own string, which the activity stores and uses to rebuild the list.
        holder.itemView.setOnClickListener { onClick(accreditedType) }
    }
}
