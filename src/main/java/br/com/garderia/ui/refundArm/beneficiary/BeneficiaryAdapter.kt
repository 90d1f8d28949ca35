/*
 * Shows a clickable list of beneficiaries, each row with its name and a check mark when the
 * beneficiary is ready. Tapping a row passes that beneficiary to the callback the caller supplied,
 * and the adapter itself keeps no selection state.
 */
package br.com.garderia.ui.refundArm.beneficiary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.BeneficiaryResponse

class BeneficiaryAdapter(
    val beneficiaries: List<BeneficiaryResponse>,
    val onClickBeneficiary: (BeneficiaryResponse) -> Unit
) : RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_beneficiary_list, parent, false)
        return BeneficiaryViewHolder(view)
    }

    override fun getItemCount(): Int = beneficiaries.size

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val beneficiary = beneficiaries[position]
        holder.itemView.findViewById<TextView>(R.id.tvBeneficiaryName).text = beneficiary.beneficiaryName

        // The listener is set again on every bind, so a recycled row always reports the
        // beneficiary it currently shows.
        holder.itemView.setOnClickListener {
            onClickBeneficiary(beneficiary)
        }

        // Both branches must set the visibility, because a recycled view keeps the previous row's
        // value. INVISIBLE rather than GONE keeps the check's space in the layout.
        if (beneficiary.isReady) {
            holder.itemView.findViewById<ImageView>(R.id.checkBeneficiary).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.checkBeneficiary).visibility = View.INVISIBLE
        }
    }

    class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
