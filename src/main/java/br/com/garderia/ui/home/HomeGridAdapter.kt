/*
 * Renders the home shortcut cards in a RecyclerView grid, each with its image and name, and passes
 * the card name to onClick when tapped. addMenu appends to the same list the adapter reads but
 * sends no change notification, so the caller must notify before the new card appears.
 */
package br.com.garderia.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.ShortcutCardsHome

class HomeGridAdapter(val menuList: List<ShortcutCardsHome>, val onClick: (String) -> (Unit)) : RecyclerView.Adapter<HomeGridViewHolder>() {

    fun addMenu(shortcutCardsHome: ShortcutCardsHome){
        (menuList as MutableList<ShortcutCardsHome>?)?.add(shortcutCardsHome)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGridViewHolder {
        //Em uma RecycleView array, chamamos para fazer a ligação do xml com o grid
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_grid_item, parent, false)
        return HomeGridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(viewHolder: HomeGridViewHolder, position: Int) {
        val menu = menuList[position]

        viewHolder.itemView.findViewById<ImageView>(R.id.imgvCardView).setImageResource(menu.imageId)
        viewHolder.itemView.findViewById<TextView>(R.id.tvCardViewTitle).text = menu.name

        // The listener is set again on every bind, so a recycled view reports the card now at its
        // position rather than the one it showed before.
        viewHolder.itemView.setOnClickListener{
            onClick(menu.name)
        }
    }
}
