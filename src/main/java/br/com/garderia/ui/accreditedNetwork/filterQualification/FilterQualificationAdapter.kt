/*
 * Shows each qualification as a row with its initial and description. Rows equal to the selected
 * qualification show a checked image instead of the check view. Taps go to the caller's callback.
 * The adapter never changes its selection, so a new selection only shows when a new adapter is
 * built with it.
 */
package br.com.garderia.ui.accreditedNetwork.filterQualification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.QualificationResponse

import kotlinx.android.synthetic.main.qualification_type_list_item.view.*

class FilterQualificationAdapter(
    val qualifications : List<QualificationResponse>,
    val qualificationSelected: QualificationResponse?,
    val onClick: (QualificationResponse) -> Unit
): RecyclerView.Adapter<FilterQualificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterQualificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qualification_type_list_item, parent, false)
        return FilterQualificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return qualifications.size
    }

    override fun onBindViewHolder(holder: FilterQualificationViewHolder, position: Int) {
        val qualification = qualifications[position]

        holder.itemView.apply {
            tvQualificationLabel.text = qualification.initial
            tvQualificationSubLabel.text = qualification.description
            // Both indicators are reset on every bind because rows are recycled; otherwise a
            // reused row could keep the checked look of the item it showed before.
            checkQualification.visibility = View.VISIBLE
            imgvCheckedQualification.visibility = View.INVISIBLE

            if (qualificationSelected != null) {
                // Uses ==, so the match is by equals and not by reference.
                if (qualificationSelected == qualification) {
                    checkQualification.visibility = View.INVISIBLE
                    imgvCheckedQualification.visibility = View.VISIBLE
                }
            }

            // Set again on each bind so a recycled row reports the item now at its position, not
            // the one it held earlier.
            setOnClickListener { onClick.invoke(qualification) }
        }
    }

}
