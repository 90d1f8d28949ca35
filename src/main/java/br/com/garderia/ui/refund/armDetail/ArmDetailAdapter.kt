/*
 * Read-only adapter that shows each MedicamentArm in an item_arm_detail row, with its name and its
 * date prefixed by "Validade: ". Rows get no click handling.
 */
package br.com.garderia.ui.refund.armDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.MedicamentArm

class ArmDetailAdapter(
    val medicaments : List<MedicamentArm>
) : RecyclerView.Adapter<ArmDetailAdapter.ArmDetailViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArmDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_arm_detail, parent, false)
        return ArmDetailViewHolder(view)
    }

    /**
     * Follows the list given at construction, so an empty medicament list renders no rows.
     */
    override fun getItemCount(): Int {
        return medicaments.size
    }

    override fun onBindViewHolder(
        viewHolder: ArmDetailViewHolder,
        position: Int
    ) {
        // Despite its name, arm holds a MedicamentArm, not an ArmResponse.
        val arm = medicaments[position]
        viewHolder.itemView.findViewById<TextView>(R.id.txtName).text = arm.name
        viewHolder.itemView.findViewById<TextView>(R.id.txtDate).text = "Validade: ${arm.date}"
    }

    class ArmDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
