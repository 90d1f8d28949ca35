/*
 * Lists beneficiaries for the verify step, and each row holds its own nested RecyclerView of that
 * beneficiary's medicaments. Binding a row sets the name, then builds a vertical
 * LinearLayoutManager and attaches a new BeneficiaryMedicamentsVerifyAdapter for that
 * beneficiary's list.
 */
package br.com.garderia.ui.refundArm.beneficiary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.Beneficiary

/**
 * The activity is used only as the Context for each nested layout manager.
 */
class BeneficiaryVerifyAdapter(
    val refundBeneficiaryActivity: RefundBeneficiaryActivity,
    val beneficiaries: List<Beneficiary>
) : RecyclerView.Adapter<BeneficiaryVerifyAdapter.BeneficiaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_beneficiary_verify, parent, false)
        return BeneficiaryViewHolder(view)
    }

    override fun getItemCount(): Int = beneficiaries.size

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val beneficiary = beneficiaries[position]
        holder.itemView.findViewById<TextView>(R.id.tvBeneficiaryName).text = beneficiary.name

        // A new layout manager and adapter are created on every bind, so a recycled row replaces
        // the previous beneficiary's medicaments instead of showing them.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewMedicaments).apply {
            layoutManager =
                LinearLayoutManager(this@BeneficiaryVerifyAdapter.refundBeneficiaryActivity, RecyclerView.VERTICAL, false)
            adapter = BeneficiaryMedicamentsVerifyAdapter(beneficiary.medicaments)
        }
    }

    class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
