/*
 * A plain holder; binding reads the row views from itemView.
 */
package br.com.garderia.ui.accreditedNetwork.filterQualification

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FilterQualificationViewHolder(val view: View): RecyclerView.ViewHolder(view)
