/*
 * Binds each ArmResponse to an item_arm row that shows its name, its authorization and its issue
 * date under an "Emissão - " prefix. When a row is tapped, the entry is handed to the onclick
 * lambda supplied by whoever builds the adapter.
 */
package br.com.garderia.ui.refund.arm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.ArmResponse

class ArmAdapter(
    val arms : List<ArmResponse>,
    val onclick: (ArmResponse) -> Unit
) : RecyclerView.Adapter<ArmAdapter.ArmViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArmViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_arm, parent, false)
        return ArmViewHolder(view)
    }

    /**
     * The row count follows the list passed in, so an empty list renders no rows.
     */
    override fun getItemCount(): Int {
        return arms.size
    }

    override fun onBindViewHolder(
        viewHolder: ArmViewHolder,
        position: Int
    ) {
        val arm = arms[position]
        viewHolder.itemView.findViewById<TextView>(R.id.txtName).text = arm.name
        viewHolder.itemView.findViewById<TextView>(R.id.txtArm).text = arm.authorization
        viewHolder.itemView.findViewById<TextView>(R.id.txtDate).text = "Emissão - ${arm.authorizationDate}"

        // The listener is set again on every bind and captures this position's entry, so a
        // recycled row reports the entry it currently shows.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onclick(arm)
            }
        })
    }

    class ArmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
