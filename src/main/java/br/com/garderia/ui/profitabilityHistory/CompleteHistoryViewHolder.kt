/*
 * Bare holder; the adapter reaches row children through itemView.
 */
package br.com.garderia.ui.profitabilityHistory

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CompleteHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
