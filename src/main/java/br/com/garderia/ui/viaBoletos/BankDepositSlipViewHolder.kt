/*
 * Plain RecyclerView holder for boleto rows; the adapter reaches each row's views through
 * itemView.
 */
package br.com.garderia.ui.viaBoletos

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BankDepositSlipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
