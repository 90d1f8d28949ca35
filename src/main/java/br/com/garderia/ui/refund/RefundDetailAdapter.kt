/*
 * Shows a fixed list of Refund records as rows, each inflated from item_refund_detail and filled
 * with the refund's protocol, status, dates, names and currency-formatted values. RecyclerView
 * calls getItemCount and then onBindViewHolder for each visible position, reading refundList
 * directly each time. The adapter sends no change notifications itself, so after refundList is
 * reassigned, a notify call is needed before rows redraw.
 */
package br.com.garderia.ui.refund

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.getCurrencyFormat
import br.com.garderia.R
import br.com.garderia.vo.Refund

import kotlinx.android.synthetic.main.item_refund_detail.view.*

class RefundDetailAdapter(
    var refundList: List<Refund>
) : RecyclerView.Adapter<RefundDetailAdapter.RequestedRefundsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestedRefundsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_refund_detail, parent, false)
        return RequestedRefundsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return refundList.size
    }

    override fun onBindViewHolder(viewHolder: RequestedRefundsViewHolder, position: Int) {
        val refund = refundList[position]

        viewHolder.itemView.detailRefundCode.text = refund.protocol
        // The status gets a leading separator, so a status of X is shown as " - X".
        viewHolder.itemView.detailRefundStatus.text = " - ${refund.status}"
        // refundedValue fills both this total field and detailRefundedValue below, so the two
        // always show the same amount.
        viewHolder.itemView.detailTotalValueRefund.text = refund.refundedValue.getCurrencyFormat()
        viewHolder.itemView.detailRefundReceivingDate.text = refund.receivingDate
        viewHolder.itemView.detailRefundPaymentDate.text = refund.paymentDate
        viewHolder.itemView.detailRefundUserFullName.text = refund.name
        viewHolder.itemView.detailAttendanceDate.text = refund.attendanceDate
        viewHolder.itemView.detailRefundServiceProvider.text = refund.provider
        viewHolder.itemView.detailDisplayedValue.text = refund.displayedValue.getCurrencyFormat()
        viewHolder.itemView.detailRefundedValue.text = refund.refundedValue.getCurrencyFormat()

        val returnReason = refund.returnReason
        // A null or empty return reason hides the block, and the else branch is
        // needed because recycled views keep the last visibility.
        if(!returnReason.isNullOrEmpty()) {
            viewHolder.itemView.returnReasonView.visibility = View.VISIBLE
            viewHolder.itemView.tvReturnReason.text = refund.returnReason
        }
        else {
            viewHolder.itemView.returnReasonView.visibility = View.GONE
        }


    }

    // The holder keeps no view fields, and onBindViewHolder looks views up through itemView on
    // every bind.
    class RequestedRefundsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
