/*
 * Plain RecyclerView holder that only wraps the item view, with no bound fields.
 */
package br.com.garderia.ui.customService

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DebitsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
