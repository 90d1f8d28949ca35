/*
 * Plain holder for an item_contact row; the adapter looks up its views again on every bind.
 */
package br.com.garderia.ui.reregistration.contact

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ContactItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
