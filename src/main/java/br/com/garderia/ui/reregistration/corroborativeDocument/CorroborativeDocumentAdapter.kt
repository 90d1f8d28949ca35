/*
 * Binds corroborative documents to list rows that show each document's name and a status icon, and
 * reports a tap on a row through the onClick lambda. The adapter does not copy the list, so the
 * caller must notify it after changing corroborativeDocumentList.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.vo.reregistration.CorroborativeDocumentData

class CorroborativeDocumentAdapter(
    val context: Context,
    val corroborativeDocumentList: ArrayList<CorroborativeDocumentData>,
    val onClick: (CorroborativeDocumentData) -> Unit
) : RecyclerView.Adapter<CorroborativeDocumentViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CorroborativeDocumentViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_holder_main, parent, false)
        return CorroborativeDocumentViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return corroborativeDocumentList.size
    }

    override fun onBindViewHolder(holder: CorroborativeDocumentViewHolder, position: Int) {
        val item = corroborativeDocumentList.get(position)

        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.nome

        // Only the exact value "S" gets the success icon; any other flag value gets the clock
        // icon.
        if (item.flag == "S") {
            holder.itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_success)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.ic_clock)
            holder.itemView.setOnClickListener {
                onClick.invoke(item)
            }
        }

        // This listener is set on every row whatever its flag, so tapping any row invokes onClick
        // with that row's item.
        holder.itemView.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
