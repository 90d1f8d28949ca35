/*
 * Holder for one inflated notification row, whose child views the adapter reaches through
 * itemView.
 */
package br.com.garderia.ui.notifications

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
