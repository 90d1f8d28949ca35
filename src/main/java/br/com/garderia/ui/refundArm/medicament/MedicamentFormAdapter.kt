package br.com.garderia.ui.refundArm.medicament

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.util.CurrencyMask
import br.com.garderia.vo.Medicament

/**
 * Step 2 of MedicamentSelectActivity: one row per selected medicament with its quantity and unit
 * value. The typed values are written in place into the Medicament objects, so the activity's
 * validation reads them from RefundArmManager.medicamentsSelectedTemp. The unit value is masked by
 * CurrencyMask and kept in cents (digits only), as the purchase total of the refund form is.
 */
class MedicamentFormAdapter(
    val medicaments: List<Medicament>
) : RecyclerView.Adapter<MedicamentFormAdapter.MedicamentFormViewHolder>() {

    /**
     * Recycled holders keep their watchers. Only medicament changes on each bind.
     */
    class MedicamentFormViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The row's current medicament; the watchers are added once and always write into it.
        var medicament: Medicament? = null
        val tvMedicamentName: TextView = itemView.findViewById(R.id.tvMedicamentName)
        val edtQuantity: EditText = itemView.findViewById(R.id.edtQuantity)
        val edtUnitValue: EditText = itemView.findViewById(R.id.edtUnitValue)

        init {
            edtQuantity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text stores 0, and a 0 binds back as an empty field.
                    medicament?.quantity = edtQuantity.text.toString().toIntOrNull() ?: 0
                }
            })
            // The mask is added first, so it formats the text before the watcher below reads it.
            edtUnitValue.addTextChangedListener(CurrencyMask(edtUnitValue))
            edtUnitValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every non-digit is stripped, so "12,34" is stored as 1234 cents. Empty text
                    // stores 0.
                    medicament?.unitValue =
                        edtUnitValue.text.toString().replace("[^\\d]".toRegex(), "").toLongOrNull() ?: 0L
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicamentFormViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_medicament_form,
            parent, false)
        return MedicamentFormViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MedicamentFormViewHolder, position: Int) {
        val medicament = medicaments[position]
        // This must be set before the setText calls below. They fire the watchers, which must
        // write into this row's medicament, not into the one the recycled holder showed before.
        holder.medicament = medicament
        holder.tvMedicamentName.text = medicament.name
        // A zero is shown as an empty field. The watcher then writes 0 back, so the value does not
        // change.
        holder.edtQuantity.setText(if (medicament.quantity == 0) "" else medicament.quantity.toString())
        // The raw cents are set here, and the mask formats them as the text changes.
        holder.edtUnitValue.setText(if (medicament.unitValue == 0L) "" else medicament.unitValue.toString())
    }

    override fun getItemCount(): Int {
        return medicaments.size
    }
}
