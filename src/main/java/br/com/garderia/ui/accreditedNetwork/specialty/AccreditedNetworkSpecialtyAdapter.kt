/*
 * Shows a list of specialty strings in a RecyclerView, one inflated specialty_list_item row per
 * string, and passes the tapped row's string to the onClick callback given at construction.
 */
package br.com.garderia.ui.accreditedNetwork.specialty

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R

class AccreditedNetworkSpecialtyAdapter(
    val specialties: List<String>,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<AccreditedNetworkSpecialtyViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccreditedNetworkSpecialtyViewHolder {
        return AccreditedNetworkSpecialtyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.specialty_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return this.specialties.size
    }

    /**
     * Each bind sets the row's title and attaches a new click listener that captures this
     * position's string, so a recycled row never reports the string it showed before.
     */
    override fun onBindViewHolder(holder: AccreditedNetworkSpecialtyViewHolder, position: Int) {
        val specialty = specialties[position]
        holder.itemView.findViewById<TextView>(R.id.tvSpecialtyTitle).let { textView ->
            textView.text = specialty
        }

        holder.itemView.setOnClickListener {
            onClick.invoke(specialty)
        }
    }

}
