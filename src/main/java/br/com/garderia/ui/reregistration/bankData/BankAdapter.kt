/*
 * Backs the bank spinner with a mutable list of BankResponse items keyed by codigo. Each bank's
 * nome shows in both the closed spinner and its dropdown.
 */
package br.com.garderia.ui.reregistration.bankData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.BankResponse

class BankAdapter(context: Context, val resource: Int, val items: ArrayList<BankResponse>) : ArrayAdapter<BankResponse>(context, resource, items) {

    /**
     * The bank code doubles as the row id, independent of the row's position.
     */
    override fun getItemId(position: Int): Long {
        return items[position].codigo.toLong()
    }

    /**
     * Linear search by code, used to preselect the user's bank; returns -1 when no item matches or
     * the code is null.
     */
    fun getPosition(code:Int?):Int{
        items.forEachIndexed { index, bankResponse ->
            if(bankResponse.codigo == code){
                return index
            }
        }

        return -1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    /**
     * Inflates resource only when no recycled view is given; R.id.tv_item must exist in that
     * layout.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View{
        val item = getItem(position) as BankResponse
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = item.nome
        return view
    }
}
