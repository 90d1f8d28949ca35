/*
 * Lists requested refund protocols, with each row showing the protocol's number and status. A row
 * tap sends that row's Protocol to RefundActivity.openRefundDetail. The list given at construction
 * can later be swapped through setProcotols, which rebinds every row.
 */
package br.com.garderia.ui.refund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.Protocol

class RequestedRefundsAdapter(activity: RefundActivity, protocols: List<Protocol>) : RecyclerView.Adapter<RequestedRefundsAdapter.RequestedRefundsViewHolder>() {

    var refundActivity: RefundActivity = activity
    var protocols: List<Protocol> = protocols

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestedRefundsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RequestedRefundsViewHolder(inflater.inflate(R.layout.refund_item_list, parent, false))
    }

    override fun getItemCount(): Int {
        return protocols.count()
    }

    override fun onBindViewHolder(viewHolder: RequestedRefundsViewHolder, position: Int) {
        val protocol = protocols[position]

        viewHolder.itemView.findViewById<TextView>(R.id.tvRefundCode).text = protocol.number
        viewHolder.itemView.findViewById<TextView>(R.id.tvRefundStatus).text = protocol.status

        // The click goes on the item's container view and captures the Protocol itself rather than
        // the position.
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.refundListItemContainer).setOnClickListener {
            refundActivity.openRefundDetail(protocol)
        }
    }

    class RequestedRefundsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setProcotols(protocols: List<Protocol>) {
        this.protocols = protocols

        /**
         * notifyDataSetChanged redraws every row, since no comparison of the old and new lists is
         * made.
         */
        notifyDataSetChanged()
    }

}
