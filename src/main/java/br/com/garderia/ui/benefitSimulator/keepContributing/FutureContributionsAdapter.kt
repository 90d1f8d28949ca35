/*
 * Supplies the rows of a RecyclerView from a list of FutureContributions. Each bound row shows the
 * contribution's reference date formatted by configureReferenceDate and its participant
 * contribution formatted as currency. Tapping the row's card passes that contribution to the
 * onclick lambda given by the caller.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.configureReferenceDate
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.vo.FutureContributions

class FutureContributionsAdapter(listFutureContributions: List<FutureContributions>,
                                 ctx: Context,
                                 val onclick: (FutureContributions) -> Unit
                                 ) : RecyclerView.Adapter<FutureContributionsViewHolder>() {

    /**
     * A var read on every getItemCount and onBindViewHolder call, so assigning a new list changes
     * what is bound; the adapter itself never calls any notify method after such an assignment.
     */
    var list = listFutureContributions
    val context = ctx

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FutureContributionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.future_contributions_list_item, parent, false)
        return FutureContributionsViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(viewHolder: FutureContributionsViewHolder, position: Int) {
        val contrib : FutureContributions = list[position]
        viewHolder.itemView.findViewById<TextView>(R.id.tvMonthYearValue).text = contrib.data.configureReferenceDate()
        viewHolder.itemView.findViewById<TextView>(R.id.tvContribValue).text = contrib.contribuicaoParticipante.getCurrencyFormatDouble()
        // The listener is set again on every bind, replacing the old one, so a recycled row always
        // reports the contribution now at its position.
        viewHolder.itemView.findViewById<CardView>(R.id.cvContributionItem).setOnClickListener {
            onclick.invoke(contrib)
        }
    }

}
