/*
 * Plain holder for a home card view that caches no child views.
 */
package br.com.garderia.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeGridViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){}
