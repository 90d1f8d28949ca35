/*
 * Binds each BankDepositSlip to an inflated list row, filling in its dates, names, title number,
 * registry, amount and barcode. The pay button calls the activity's payDocument directly. The copy
 * icon goes through the onClickBarCode lambda that the activity supplies.
 */
package br.com.garderia.ui.viaBoletos

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.getCurrencyFormat
import br.com.garderia.vo.BankDepositSlip

import kotlinx.android.synthetic.main.segunda_via_boletos_list_item.view.*

class SegundaViaBoletosAdapter(
  val actvity: SegundaViaBoletosActivity,
  val boletos: List<BankDepositSlip>,
  val onClickBarCode: (barCode: String) -> Unit
) :
  RecyclerView.Adapter<BankDepositSlipViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
      : BankDepositSlipViewHolder {

    val itemList = LayoutInflater.from(parent.context).inflate(
      R.layout.segunda_via_boletos_list_item,
      parent,
      false
    )

    return BankDepositSlipViewHolder(itemList)
  }

  override fun getItemCount(): Int = boletos.size

  // Listeners are set again on every bind, so a recycled row always acts on the barcode of the
  // slip now at its position.
  override fun onBindViewHolder(viewHolder: BankDepositSlipViewHolder, position: Int) {
    val boleto = boletos[position]
    viewHolder.itemView.run {
      tvBoletoMonthYearLabel.text = boleto.titleGenerateDate.formatServerDate()
      tvNameBoleto.text = boleto.shortName
      txtDescription.text = boleto.fundDescription
      tvTitleNumber.text = boleto.titleNumber
      tvDueDate.text = boleto.titleDueDate.formatServerDate()
      tvRegistration.text = boleto.registry
      tvBoletoTotalValue.text = boleto.amountCharged.getCurrencyFormat()
      tvBarCode.text = boleto.barcode

      btnPayBoleto.setOnClickListener {
        actvity.payDocument(boleto.barcode)
      }

      imgvCopyBarCode.setOnClickListener {
        onClickBarCode(boleto.barcode)
      }
    }
  }
}
