/*
 * Read-only list of medicaments that shows the name, quantity and unit value of each one, with no
 * click handling.
 */
package br.com.garderia.ui.refundArm.beneficiary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.getCurrencyFormat
import br.com.garderia.R
import br.com.garderia.vo.Medicament

class BeneficiaryMedicamentsVerifyAdapter(
    val medicaments: List<Medicament>
) : RecyclerView.Adapter<BeneficiaryMedicamentsVerifyAdapter.BeneficiaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_medicament_verify, parent, false)
        return BeneficiaryViewHolder(view)
    }

    override fun getItemCount(): Int = medicaments.size

    /**
     * Each bind overwrites all three text views, so recycled rows never keep the previous
     * medicament's text.
     */
    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val medicament = medicaments[position]
        holder.itemView.findViewById<TextView>(R.id.tvMedicamentName).text = medicament.name
        holder.itemView.findViewById<TextView>(R.id.tvQuantity).text = "Qtde: ${medicament.quantity}"
        // toInt() truncates unitValue before getCurrencyFormat, so the fractional part is dropped;
        // for example, 12.9 is formatted from 12.
        holder.itemView.findViewById<TextView>(R.id.tvValue).text = "Valor: ${medicament.unitValue.toInt().getCurrencyFormat()}"
    }

    class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
