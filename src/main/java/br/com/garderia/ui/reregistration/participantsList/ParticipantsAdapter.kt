/*
 * Shows a list of Person records in a RecyclerView, one participant_list_item row each.
 * onCreateViewHolder only inflates the row, while onBindViewHolder fills the name, type, kinship
 * and status text. Because rows are reused, onBindViewHolder also resets the status style and
 * click listener on every bind. The people list is public and mutable, and the owner adds to it
 * and then must call a notify method, because getItemCount reads its size directly.
 */
package br.com.garderia.ui.reregistration.participantsList

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.Person
import br.com.garderia.vo.reregistration.ReregistrationStatus

class ParticipantsAdapter constructor(val context: Context,
                                      var people: ArrayList<Person>,
                                      val onClick: (Person) -> Unit) :
        RecyclerView.Adapter<ParticipantViewHolder>() {

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.participant_list_item, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ParticipantViewHolder, position: Int) {
        val personParticipant = people[position]

        viewHolder.itemView.findViewById<TextView>(R.id.tv_participant_full_name).text = personParticipant.nome
        viewHolder.itemView.findViewById<TextView>(R.id.tv_type_value).text = personParticipant.tipo.toString()
        viewHolder.itemView.findViewById<TextView>(R.id.tv_kinship_value).text = personParticipant.parentesco
        // The status text comes from ReregistrationStatus.getStatus applied to the raw status
        // value, and the colour and icon below depend on that same value.
        viewHolder.itemView.findViewById<TextView>(R.id.tv_status_value).text = ReregistrationStatus.getStatus(personParticipant.status)

        // Any other status gets the layout's own colour and hidden icon back, so a recycled row
        // does not keep a concluded row's look.
        if(personParticipant.status == ReregistrationStatus.CONCLUDED.id){
            viewHolder.itemView.findViewById<TextView>(R.id.tv_status_value).setTextColor(ContextCompat.getColor(context, R.color.colorSuccess))
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.tv_status_value).setTextColor(Color.parseColor("#212121"))
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
        }

        // The listener is replaced on each bind, so a reused row reports the person it now shows
        // and not one bound earlier.
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.clParticipant).setOnClickListener { onClick(personParticipant) }
    }

    override fun getItemCount(): Int = people.size
}
