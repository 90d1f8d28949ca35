/*
 * Renders each Coparticipant as a card in the detail screen's list. onCreateViewHolder inflates
 * the card layout, and onBindViewHolder looks up its views by id and fills in the avatar, name,
 * value and competence for the given position.
 */
package br.com.garderia.ui.coparticipation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.vo.Coparticipant

class CoparticipationDetailAdapter (var coparticipants: List<Coparticipant>): RecyclerView.Adapter<CoparticipantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoparticipantViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.coparticipant_cardview_list_item, parent, false)

        return CoparticipantViewHolder(view)
    }

    override fun getItemCount(): Int {
        return coparticipants.size
    }

    override fun onBindViewHolder(viewHolder: CoparticipantViewHolder, position: Int) {
        // The position comes from RecyclerView and lies within 0 until getItemCount().
        val coparticipant = coparticipants[position]
        // Every row shows the same avatar drawable. The views are looked up by id on each bind.
        viewHolder.itemView.findViewById<ImageView>(R.id.imgvCoparticipanteAvatar).setImageResource(R.drawable.ic_user_avatar)
        viewHolder.itemView.findViewById<TextView>(R.id.tvCoparticipantName).text = coparticipant.name
        // The value is narrowed to Int before currency formatting, matching the activity's total.
        viewHolder.itemView.findViewById<TextView>(R.id.tvValuePerCoparticipant).text = coparticipant.value.toInt().getCurrencyFormat()
        viewHolder.itemView.findViewById<TextView>(R.id.tvCompetenceDate).text = coparticipant.competence
    }
}
