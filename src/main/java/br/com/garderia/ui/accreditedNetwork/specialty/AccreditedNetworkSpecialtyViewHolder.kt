/*
 * Holds a specialty row view; the adapter looks up the title TextView on each bind.
 */
package br.com.garderia.ui.accreditedNetwork.specialty

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AccreditedNetworkSpecialtyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
