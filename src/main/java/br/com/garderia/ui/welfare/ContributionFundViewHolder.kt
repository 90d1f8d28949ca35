/*
 * Bare row holder; the adapter finds the row's views itself.
 */
package br.com.garderia.ui.welfare

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ContributionFundViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){ }
