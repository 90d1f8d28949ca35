/*
 * Lists medicament options with a checkbox on each row and keeps the caller's selection list in
 * step with those checkboxes. A tap on a row toggles its checkbox, and the checkbox listener adds
 * or removes a newly built Medicament. Because a new instance is built each time, contains and
 * remove match only as far as Medicament's equals allows. Each built Medicament takes arm from the
 * beneficiary staged in RefundArmManager, so binding relies on setupStepTwo having run first.
 */
package br.com.garderia.ui.refundArm.medicament

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.refundArm.manager.RefundArmManager
import br.com.garderia.vo.Medicament
import br.com.garderia.vo.MedicamentResponse

class MedicamentSelectAdapter(
    val medicaments: List<MedicamentResponse>,
    var medicamentsSelected: ArrayList<Medicament>
) : RecyclerView.Adapter<MedicamentSelectAdapter.MedicamentViewHolder>() {

    open class MedicamentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicamentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_medicament_select_list,
            parent, false)
        return MedicamentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MedicamentViewHolder, position: Int) {
        val medicamentResponse: MedicamentResponse = medicaments[position]

        val tvMedicamentName: TextView = holder.itemView.findViewById(R.id.tvMedicamentName)
        tvMedicamentName.text = medicamentResponse.description

        // INVISIBLE, unlike GONE, keeps the receipt label's space, so rows line up whether or not
        // a receipt is needed.
        if (medicamentResponse.receiptRequired) {
            val tvMedicamentName: TextView = holder.itemView.findViewById(R.id.tv_receipt)
            tvMedicamentName.visibility = View.VISIBLE
        } else {
            val tvMedicamentName: TextView = holder.itemView.findViewById(R.id.tv_receipt)
            tvMedicamentName.visibility = View.INVISIBLE
        }

        // Toggling the checkbox here fires its change listener below, so a row tap updates the
        // selection too.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (holder.itemView.findViewById<CheckBox>(R.id.cbMedicament).isChecked) {
                    holder.itemView.findViewById<CheckBox>(R.id.cbMedicament).isChecked = false
                } else {
                    holder.itemView.findViewById<CheckBox>(R.id.cbMedicament).isChecked = true
                }
            }
        })

        val cbMedicament: CheckBox = holder.itemView.findViewById(R.id.cbMedicament)
        // A recycled holder still carries the previous row's listener, so setting isChecked before
        // detaching it would add or remove the wrong medicament.
        cbMedicament.setOnCheckedChangeListener(null)
        cbMedicament.isChecked = medicamentsSelected.contains(medicament(medicamentResponse))
        cbMedicament.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton?, value: Boolean) {
                if (value) {
                    medicamentsSelected.add(medicament(medicamentResponse))
                } else {
                    medicamentsSelected.remove(medicament(medicamentResponse))
                }
            }
        })
    }

    private fun medicament(medicamentResponse: MedicamentResponse): Medicament {
        return Medicament().apply {
            beneficiary = medicamentResponse.beneficiary
            name = medicamentResponse.description
            event = medicamentResponse.eventKey
            receiptRequired = medicamentResponse.receiptRequired
            // arm is filled from the staged beneficiary's authorizationKey; with no beneficiary
            // staged, this assignment is skipped.
            RefundArmManager.beneficiaryTemp?.let { arm = it.authorizationKey }
        }
    }

    override fun getItemCount(): Int {
        return medicaments.size
    }
}
