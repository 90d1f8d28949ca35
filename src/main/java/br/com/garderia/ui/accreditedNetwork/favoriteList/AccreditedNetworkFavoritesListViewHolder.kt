/*
 * Holds an inflated favorites row, and the adapter reaches its views through itemView.
 */
package br.com.garderia.ui.accreditedNetwork.favoriteList

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AccreditedNetworkFavoritesListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
