/*
 * Holds one future-contribution row; the adapter finds child views on each bind.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class FutureContributionsViewHolder : RecyclerView.ViewHolder {
    constructor(itemView : View) : super(itemView)
}
