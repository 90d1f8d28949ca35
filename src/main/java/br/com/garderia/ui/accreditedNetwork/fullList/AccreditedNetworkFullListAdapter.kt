/*
 * Binds a fixed list of clinics to rows of map_full_list_item, with the name as the title and a
 * one-line address below it. A row tap passes that row's clinic to the onClick callback, so new
 * results need a new adapter.
 */
package br.com.garderia.ui.accreditedNetwork.fullList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.ClinicResponse

import kotlinx.android.synthetic.main.map_full_list_item.view.*

class AccreditedNetworkFullListAdapter(
        val clinics: List<ClinicResponse>,
        val onClick: (ClinicResponse) -> Unit)
    : RecyclerView.Adapter<AccreditedNetworkFullListViewHolder>() {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): AccreditedNetworkFullListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.map_full_list_item, parent, false)
        return AccreditedNetworkFullListViewHolder(view)
    }

    override fun getItemCount() = clinics.size

    override fun onBindViewHolder(holder: AccreditedNetworkFullListViewHolder, position: Int) {
        val clinic = clinics[position]
        holder.view.tvAddressTitle.text = clinic.name
        // For example, "Rua A", "Centro" and "Recife" give "Rua A, Centro - Recife".
        holder.view.tvTypeDistanceLabel.text =
            clinic.address + ", " + clinic.neighborhood + " - " + clinic.city
        // The listener is set again on each bind, so a reused row reports its current clinic.
        holder.itemView.setOnClickListener {
            onClick(clinic)
        }
    }
}
