/*
 * Backs a RecyclerView of paycheck income entries. At construction it filters the given list down
 * to entries of type "P" or "p" and stores the result in incomes. Each row shows the entry's
 * description and its value passed through getCurrencyFormat. Assigning incomes later bypasses the
 * filter and does not notify the adapter.
 */
package br.com.garderia.ui.paycheck

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.vo.Paycheck
import kotlinx.android.synthetic.main.paycheck_income_list_item.view.*

class IncomeAdapter(incomeList: List<Paycheck>) : RecyclerView.Adapter<IncomeViewHolder>() {

    // Filtered once, at construction; getItemCount and onBindViewHolder read only this list.
    var incomes: List<Paycheck> = formattedIncomeList(incomeList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.paycheck_income_list_item, parent, false)

        return IncomeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return incomes.size
    }

    override fun onBindViewHolder(viewHolder: IncomeViewHolder, position: Int) {
        val db = incomes[position]

        viewHolder.itemView.tvTitleIncome.text = db.description
        viewHolder.itemView.tvIncomeValue.text = db.value.getCurrencyFormat()
    }

    // Keeps only income entries (type "P" or "p")
    private fun formattedIncomeList(incomeList: List<Paycheck>): List<Paycheck> {
        val list: MutableList<Paycheck> = mutableListOf()

        // Keeps input order and drops every other type, such as "D". An empty input gives an empty
        // list.
        for(sublist in incomeList) {
            if (sublist.type == "P" || sublist.type == "p") {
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
