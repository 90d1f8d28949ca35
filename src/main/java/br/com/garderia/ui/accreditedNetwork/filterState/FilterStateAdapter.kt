/*
 * Binds state names to rows and marks the row equal to stateSelected with the checked image
 * instead of the plain check. A tap on a row hands its state to onClick. When stateSelected is
 * null, no row is marked.
 */
package br.com.garderia.ui.accreditedNetwork.filterState

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import kotlinx.android.synthetic.main.state_list_item.view.*

class FilterStateAdapter(val states: List<String>, val stateSelected: String?, val onClick: (state: String) -> Unit) : RecyclerView.Adapter<FilterStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterStateViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.state_list_item, parent, false)
        return FilterStateViewHolder(inflate)
    }

    override fun getItemCount(): Int = states.size

    override fun onBindViewHolder(holder: FilterStateViewHolder, position: Int) {
        val state = states[position]

        holder.itemView.tvStateLabel.text = state
        // Resets both check views on every bind, because recycled holders may still show the
        // previous row's visibility.
        holder.itemView.checkState.visibility = View.VISIBLE
        holder.itemView.imgvCheckedState.visibility = View.GONE
        if(stateSelected != null) {
            if (stateSelected == state) {
                holder.itemView.checkState.visibility = View.GONE
                holder.itemView.imgvCheckedState.visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // Passes this row's own state, captured at bind time, to the handler.
            onClick(state)
        }
    }
}
