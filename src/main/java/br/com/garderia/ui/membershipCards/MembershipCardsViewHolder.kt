/*
 * Plain RecyclerView holder for one item view; open, and adds no members.
 */
package br.com.garderia.ui.membershipCards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class MembershipCardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

}
