/*
 * Binds each favorite clinic to a row that shows its name and a one-line address, and passes taps
 * back to the owning activity's openFavoriteDetail. The list is fixed when the adapter is built,
 * so showing a different list needs a new adapter.
 */
package br.com.garderia.ui.accreditedNetwork.favoriteList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.vo.FavoriteClinic
import kotlinx.android.synthetic.main.favorites_list_item.view.*

class AccreditedNetworkFavoritesListAdapter(
    val favorites: List<FavoriteClinic>?,
    val activity: AccreditedNetworkFavoritesListActivity
) :
    RecyclerView.Adapter<AccreditedNetworkFavoritesListViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccreditedNetworkFavoritesListViewHolder {
        return AccreditedNetworkFavoritesListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.favorites_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list throws here, so callers must pass a non-null list.
        return favorites!!.size
    }

    override fun onBindViewHolder(
        viewHolder: AccreditedNetworkFavoritesListViewHolder,
        position: Int
    ) {
        val favoriteItem = favorites!![position]
        viewHolder.itemView.tvFavoriteAddressTitle.text = favoriteItem.name
        viewHolder.itemView.tvFavoriteTypeDistanceLabel.text =
            "${favoriteItem.address}, ${favoriteItem.neighborhood} - ${favoriteItem.city}"

        // The listener is set again on each bind because recycled rows still carry the listener of
        // the item they showed before.
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.openFavoriteDetail(favoriteItem)
            }
        })

    }
}
