/*
 * Binds each CompleteHistoryQuota to a row: the date, the quota value formatted by CurrencyUtils
 * with an "R$ " prefix, and the variation text coloured by its sign. Row backgrounds alternate by
 * position. The activity hands this adapter a list that is already reversed, and positions index
 * into it directly.
 */
package br.com.garderia.ui.profitabilityHistory

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.util.CurrencyUtils
import br.com.garderia.vo.CompleteHistoryQuota

import kotlinx.android.synthetic.main.complete_history_list_item.view.*

class CompleteHistoryAdapter(
    private val mContext: Context,
    private val mList: List<CompleteHistoryQuota>
) : RecyclerView.Adapter<CompleteHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompleteHistoryViewHolder {
        // Passing parent with false uses the parent's layout params without attaching the row;
        // RecyclerView attaches it later.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.complete_history_list_item, parent, false
        )
        return CompleteHistoryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CompleteHistoryViewHolder, position: Int) {
        // position is always below getItemCount, so the index is in range.
        viewHolder.itemView.tvMesAnoRef.text = mList[position].data
        viewHolder.itemView.tvValorR.text = "R$ " + CurrencyUtils.withComma(mList[position].valorCota)

        val variacao = mList[position].variacao

        viewHolder.itemView.tvVariacao.text = variacao

        // A value with neither "+" nor "-" gets the layout's own colour back, so a recycled view
        // does not keep the last row's colour.
        if (variacao.contains("+")) {
            // "+" is tested first, so a text holding both signs, for example "+-1", turns green.
            viewHolder.itemView.tvVariacao.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorGreen
                )
            )
        } else if (variacao.contains("-")) {
            viewHolder.itemView.tvVariacao.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorRed
                )
            )
        } else {
            viewHolder.itemView.tvVariacao.setTextColor(Color.parseColor("#212121"))
        }

        // Even positions are white and odd positions light gray; for example, rows 0, 1 and 2 come
        // out white, gray and white.
        if (position % 2 == 0) {
            viewHolder.itemView.clCompleteHistoryContainer.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorWhite
                )
            )
        } else {
            viewHolder.itemView.clCompleteHistoryContainer.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorLightGray
                )
            )
        }
    }

    override fun getItemCount(): Int = mList.size
}
