/*
 * Wraps a discount row view, which DiscountAdapter binds through itemView.
 */
package br.com.garderia.ui.paycheck

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
