/*
 * Binds each RefundType to a row showing its name and a checked or unchecked circle, chosen by
 * isSelected. A row click first reports the position to the activity's view model. It then sets up
 * the activity's Continue button with that row's type.
 */
package br.com.garderia.ui.refund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.RefundType

class RefundTypesAdapter(step02Activity: RefundTypeStep02Activity, refundTypes: List<RefundType>): RecyclerView.Adapter<RefundTypesAdapter.RefundTypeViewHolder>() {

    var refundActivity: RefundTypeStep02Activity = step02Activity
    var typesList: List<RefundType> = refundTypes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RefundTypeViewHolder(inflater.inflate(R.layout.refund_type_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return typesList.size
    }

    override fun onBindViewHolder(viewHolder: RefundTypeViewHolder, position: Int) {
        val refundType = typesList[position]

        viewHolder.itemView.findViewById<TextView>(R.id.refundTypeOption).text = refundType.refundType

        // Both branches set the icon, because a recycled row may still show the previous type's
        // icon.
        if (refundType.isSelected) {
            viewHolder.itemView.findViewById<ImageView>(R.id.imgvCheck).setImageResource(R.drawable.ic_checked_circle)
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.imgvCheck).setImageResource(R.drawable.ic_check_circle)
        }

        // The listener captures this bind's position and refundType, so it is replaced each time
        // the row is bound.
        viewHolder.itemView.setOnClickListener {
            // click refundType
            refundActivity.onClickRefundType(position)

            // set up continue button
            refundActivity.nextScreen(refundType)
        }
    }

    open class RefundTypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
