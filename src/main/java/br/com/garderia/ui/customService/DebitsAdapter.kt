/*
 * Binds a list of debits to RecyclerView rows. Each row shows the debit's rubric and status.
 * Tapping the row's container passes that debit to the onClick callback supplied by the caller.
 */
package br.com.garderia.ui.customService

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.Debit

class DebitsAdapter(
    val debits: List<Debit>,
    val onClick: (Debit) -> Unit
) : RecyclerView.Adapter<DebitsViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DebitsViewHolder(
            LayoutInflater.from(
                parent.context).inflate(R.layout.debits_consultation_list_item, parent, false
            )
        )

    override fun getItemCount() = debits.size

    override fun onBindViewHolder(viewHolder: DebitsViewHolder, position: Int) {
        val debit = debits[position]

        viewHolder.itemView.findViewById<TextView>(R.id.tvTipoDebitoTitle).text = debit.rubric
        viewHolder.itemView.findViewById<TextView>(R.id.tvEnvioTitle).text = debit.status
        // The listener is reset on every bind, so a recycled holder reports the debit it now
        // shows.
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.containerDebitsListItem).setOnClickListener {
            onClick(debit)
        }
    }
}
