/*
 * Holds a row's root view, which the adapter uses to reach child widgets.
 */
package br.com.garderia.ui.accreditedNetwork.fullList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AccreditedNetworkFullListViewHolder(val view: View) : RecyclerView.ViewHolder(view)
