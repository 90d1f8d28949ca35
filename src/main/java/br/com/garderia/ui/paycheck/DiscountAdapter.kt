/*
 * Backs a RecyclerView of paycheck discount entries. At construction it filters the given list
 * down to entries of type "D" or "d" and stores the result in discounts. Each row then shows the
 * entry's description and its value passed through getCurrencyFormat. Assigning discounts later
 * bypasses the filter and does not notify the adapter.
 */
package br.com.garderia.ui.paycheck

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.vo.Paycheck
import kotlinx.android.synthetic.main.paycheck_discount_list_item.view.*

class DiscountAdapter(discountList: List<Paycheck>) : RecyclerView.Adapter<DiscountViewHolder>() {

    // Filtered once, at construction; getItemCount and onBindViewHolder read only this list.
    var discounts: List<Paycheck> = formattedDiscountList(discountList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.paycheck_discount_list_item, parent, false)

        return DiscountViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return discounts.size
    }

    override fun onBindViewHolder(viewHolder: DiscountViewHolder, position: Int) {
        val db = discounts[position]

        viewHolder.itemView.tvTitleDiscount.text = db.description
        viewHolder.itemView.tvDiscountValue.text = db.value.getCurrencyFormat()
    }

    // Keeps only discount entries (type "D" or "d")
    private fun formattedDiscountList(discountsList: List<Paycheck>): List<Paycheck> {
        val list: MutableList<Paycheck> = mutableListOf()

        // Keeps input order and drops every other type, such as "P". An empty input gives an empty
        // list.
        for(sublist in discountsList) {
            if (sublist.type == "D" || sublist.type == "d") {
                // Adds a new Paycheck built from the same rubric, description, value and type,
                // rather than the input entry itself.
                list.add(sublist.rubric.let {
                    Paycheck(
                        rubric = it,
                        description = sublist.description,
                        value = sublist.value,
                        type = sublist.type
                    )
                })
            }
        }

        return list
    }
}
