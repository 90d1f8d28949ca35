/*
 * Holds one row view for a RecyclerView list, without binding data.
 */
package br.com.garderia.ui.coparticipation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CoparticipantViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

}
