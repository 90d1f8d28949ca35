/*
 * Wraps one participant row; the adapter finds its child views by id on each bind.
 */
package br.com.garderia.ui.reregistration.participantsList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ParticipantViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
