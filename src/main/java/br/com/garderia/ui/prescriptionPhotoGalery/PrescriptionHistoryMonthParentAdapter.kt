/*
 * Binds each month of a specialty to a row that shows the month label and a nested four-column
 * grid of that month's receipts. Every bind gives the nested RecyclerView a new GridLayoutManager
 * and a new child adapter built from the month's receipts, passing this adapter along so the child
 * side can reach openReceiptDetail. Opening a receipt starts PrescriptionDetailActivity with the
 * receipt as a Serializable extra, launched from the owning activity.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.util.GridSpacingItemDecoration
import br.com.garderia.vo.MonthsList
import br.com.garderia.vo.Receipt
import java.io.Serializable

class PrescriptionHistoryMonthParentAdapter(
    private val months: List<MonthsList>,
    private val activity: PrescriptionHistoryMonthListActivity,
    private val context: Context
) :
    RecyclerView.Adapter<PrescriptionHistoryMonthParentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionHistoryMonthParentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.prescription_history_month_list_item, parent, false)
        return PrescriptionHistoryMonthParentViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return months.size
    }

    override fun onBindViewHolder(viewHolder: PrescriptionHistoryMonthParentViewHolder, position: Int) {
        val month = months[position]
        viewHolder.itemView.findViewById<TextView>(R.id.tvMonthYearLabel).text = month.monthYear
        // A new four-span GridLayoutManager is set on every bind, replacing whatever the recycled
        // row held before.
        viewHolder.itemView.findViewById<RecyclerView>(R.id.rvMonthListItem).layoutManager = GridLayoutManager(context, 4)
        // addItemDecoration appends rather than replaces, so the spacing decoration is only
        // added the first time this RecyclerView is bound.
        if (viewHolder.itemView.findViewById<RecyclerView>(R.id.rvMonthListItem).itemDecorationCount == 0) {
            viewHolder.itemView.findViewById<RecyclerView>(R.id.rvMonthListItem).addItemDecoration(GridSpacingItemDecoration(4, 3, false))
        }
        // The child adapter is replaced on every bind, so a recycled row never keeps the previous
        // month's receipts.
        viewHolder.itemView.findViewById<RecyclerView>(R.id.rvMonthListItem).adapter = PrescriptionHistoryMonthChildAdapter(month.receipts,this)
    }

    fun openReceiptDetail(receiptDetail: Receipt) {
        val intent = Intent(context, PrescriptionDetailActivity::class.java)
        // The cast makes putExtra use its Serializable overload; it throws ClassCastException if
        // the receipt is not Serializable.
        intent.putExtra(PrescriptionDetailActivity.PRESCRIPTION_DETAIL, receiptDetail as Serializable)
        activity.startActivity(intent)
    }

}
