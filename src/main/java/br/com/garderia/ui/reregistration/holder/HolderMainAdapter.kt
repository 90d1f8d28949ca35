/*
 * Binds a list of holder menu items to rows that show a resolved name and a status icon. Tapping a
 * row passes that item's action id to the callback given at construction. The list is held by
 * reference, so its owner adds items and then calls notifyDataSetChanged.
 */
package br.com.garderia.ui.reregistration.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.vo.reregistration.HolderMainItem
import kotlinx.android.synthetic.main.item_holder_main.view.*

class HolderMainAdapter(
    val context: Context,
    val holderMainList: ArrayList<HolderMainItem>,
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<HolderMainViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderMainViewHolder {
        return HolderMainViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_holder_main, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return holderMainList.size
    }


    override fun onBindViewHolder(
        holder: HolderMainViewHolder,
        position: Int
    ) {
        val item = holderMainList[position]
        // nameId is a string resource id, resolved through the adapter's context.
        holder.itemView.tv_name.text = context.getString(item.nameId)
        if (item.status) {
            holder.itemView.iv_status.setImageResource(R.drawable.ic_success)
        } else {
            holder.itemView.iv_status.setImageResource(R.drawable.ic_clock)
        }
        // The listener is set on every bind, so a recycled row drops its old listener and always
        // reports the item now at its position.
        holder.itemView.setOnClickListener {
            onClick(item.actionId)
        }
    }

}
