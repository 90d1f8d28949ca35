/*
 * Wraps one list row view and adds nothing to RecyclerView.ViewHolder.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CorroborativeDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
