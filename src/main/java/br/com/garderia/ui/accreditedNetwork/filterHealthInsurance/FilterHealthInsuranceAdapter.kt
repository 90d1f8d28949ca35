/*
 * Shows insurance names as tappable rows and marks the row equal to healInsuranceSelected with the
 * checked image instead of the unchecked one. The selection is fixed for the adapter's lifetime,
 * so a tap only reports the tapped name through onClick and leaves the caller to decide what
 * follows.
 */
package br.com.garderia.ui.accreditedNetwork.filterHealthInsurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import kotlinx.android.synthetic.main.health_insurance_list_item.view.*

class FilterHealthInsuranceAdapter(
    val healthInsurances: List<String>,
    val healInsuranceSelected: String?,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<FilterHealthInsuranceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHealthInsuranceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.health_insurance_list_item, parent, false)
        return FilterHealthInsuranceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return healthInsurances.size
    }

    // Resets both icons on every bind, because a recycled row may still show the checked state
    // from the name it held before.
    override fun onBindViewHolder(holder: FilterHealthInsuranceViewHolder, position: Int) {
        val healthInsurance = healthInsurances[position]
        holder.view.findViewById<TextView>(R.id.tvInsuranceLabel).text = healthInsurance
        holder.view.checkInsurance.visibility = View.VISIBLE
        holder.view.imgvCheckednsurance.visibility = View.INVISIBLE

        // A null selection leaves every row unchecked; with selection "B" and names ["A","B"],
        // only row 1 swaps to the checked image.
        if (healInsuranceSelected != null) {
            if (healInsuranceSelected == healthInsurance) {
                holder.view.checkInsurance.visibility = View.INVISIBLE
                holder.view.imgvCheckednsurance.visibility = View.VISIBLE
            }
        }

        holder.view.setOnClickListener {
            onClick(healthInsurance)
        }
    }
}
