/*
 * Shows neighborhood rows with a check mark for each name found in the selection list, and toggles
 * that name's membership on tap. The adapter changes the caller's MutableList in place and then
 * passes that same list to onClick. Caller and adapter therefore share a single selection object.
 */
package br.com.garderia.ui.accreditedNetwork.filterNeighborhood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import kotlinx.android.synthetic.main.neighborhood_list_item.view.*

class FilterNeighborhoodAdapter(
    val neighborhoods: List<String>,
    val neighborhoodSelected: MutableList<String>,
    val onClick: (MutableList<String>) -> Unit
) : RecyclerView.Adapter<FilterNeighborhoodViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterNeighborhoodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.neighborhood_list_item, parent, false)
        return FilterNeighborhoodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return neighborhoods.size
    }

    override fun onBindViewHolder(holder: FilterNeighborhoodViewHolder, position: Int) {
        val neighborhood = neighborhoods[position]
        holder.view.findViewById<TextView>(R.id.tvNeighborhoodLabel).text = neighborhood

        // Both branches set both icons, because a recycled row may carry the opposite state from
        // an earlier name.
        if (neighborhoodSelected.contains(neighborhood)) {
            holder.view.checkNeighborhood.visibility = View.GONE
            holder.view.imgvCheckedNeighborhood.visibility = View.VISIBLE
        } else {
            holder.view.checkNeighborhood.visibility = View.VISIBLE
            holder.view.imgvCheckedNeighborhood.visibility = View.GONE
        }

        holder.view.setOnClickListener {
            // Selection ["Centro"]: tapping "Centro" removes it and gives [], while tapping "Sul"
            // appends it and gives ["Centro","Sul"].
            if (neighborhoodSelected.contains(neighborhood)) {
                neighborhoodSelected.remove(neighborhood)
            } else {
                neighborhoodSelected.add(neighborhood)
            }

            // Called after the change, so the callback sees the selection including this tap.
            onClick(neighborhoodSelected)
        }
    }
}
