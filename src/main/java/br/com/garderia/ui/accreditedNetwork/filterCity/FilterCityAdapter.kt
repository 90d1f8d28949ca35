/*
 * Binds each city string to a row with its name and a mark that is checked only when the row
 * equals citySelected. A tap hands the city to onClick. The adapter holds no selection state, so
 * moving the check needs a new adapter.
 */
package br.com.garderia.ui.accreditedNetwork.filterCity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R

class FilterCityAdapter(val cities: List<String>, val citySelected: String?, val onClick: (String) -> Unit) : RecyclerView.Adapter<FilterCityViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.city_list_item,parent,false)
        return FilterCityViewHolder(view)
    }

    override fun getItemCount() = cities.size

    override fun onBindViewHolder(holder: FilterCityViewHolder, position: Int) {
        val city = cities[position]
        holder.itemView.findViewById<TextView>(R.id.tvCityLabel).text = city
        // Both marks are reset to unchecked first, because a recycled row may still show the
        // checked mark from an earlier city.
        holder.itemView.findViewById<ImageView>(R.id.checkCity).visibility = View.VISIBLE
        holder.itemView.findViewById<ImageView>(R.id.imgvCheckedCity).visibility = View.GONE
        // A null citySelected leaves every row unchecked. Duplicate names that match are all
        // checked.
        if (citySelected != null) {
            if (citySelected == city) {
                holder.itemView.findViewById<ImageView>(R.id.checkCity).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.imgvCheckedCity).visibility = View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener{
            onClick(city)
        }
    }
}
