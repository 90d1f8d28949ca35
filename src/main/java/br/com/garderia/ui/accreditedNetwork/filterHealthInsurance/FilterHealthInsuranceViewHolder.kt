/*
 * Wraps one inflated row so adapters can reach it through view.
 */
package br.com.garderia.ui.accreditedNetwork.filterHealthInsurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FilterHealthInsuranceViewHolder(val view: View) : RecyclerView.ViewHolder(view)
