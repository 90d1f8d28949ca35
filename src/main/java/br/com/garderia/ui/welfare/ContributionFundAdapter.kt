/*
 * Shows a list of ContributionBalance entries in a RecyclerView, with one row per entry holding
 * its description and its value passed through getCurrencyFormat. Rows are inflated from
 * item_contribution_fund, and their text views are looked up again on every bind, since the holder
 * keeps no references to them.
 */
package br.com.garderia.ui.welfare

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.vo.ContributionBalance

class ContributionFundAdapter(var contributionFundList: List<ContributionBalance>) :
    RecyclerView.Adapter<ContributionFundViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionFundViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_contribution_fund, parent, false)
        return ContributionFundViewHolder(itemView)
    }

    /**
     * Reads the entry at position, which must lie between 0 and one less than the list size
     * reported by getItemCount.
     */
    override fun onBindViewHolder(holder: ContributionFundViewHolder, position: Int) {
        val currentContributionFund = contributionFundList[position]
        val tvContributionFundTitle = holder.itemView.findViewById(R.id.tvContributionFundTitle) as TextView
        tvContributionFundTitle.text = currentContributionFund.description

        val tvContributionFundValue = holder.itemView.findViewById(R.id.tvContributionFundValue) as TextView
        tvContributionFundValue.text = currentContributionFund.value.getCurrencyFormat()
    }

    override fun getItemCount(): Int {
        return contributionFundList.size
    }
}
