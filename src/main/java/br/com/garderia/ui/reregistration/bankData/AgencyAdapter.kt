/*
 * Backs the agency spinner with a mutable list of AgencyResponse items keyed by codigo. Each row
 * shows its nomeComBanco in both the closed spinner and its dropdown.
 */
package br.com.garderia.ui.reregistration.bankData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.AgencyResponse

class AgencyAdapter(context: Context, val resource: Int, val items: ArrayList<AgencyResponse>) : ArrayAdapter<AgencyResponse>(context, resource, items) {

    /**
     * Returns the agency code as the row id, so ids follow codes rather than positions.
     */
    override fun getItemId(position: Int): Long {
        return items[position].codigo.toLong()
    }

    /**
     * Looks a row up by code rather than by item, and returns -1 when nothing matches, including
     * for a null code.
     */
    fun getPosition(code:Int?):Int{
        items.forEachIndexed { index, agencyResponse ->
            if(agencyResponse.codigo == code){
                return index
            }
        }

        return -1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    /**
     * Reuses convertView if one is given, otherwise inflates resource without attaching it; that
     * layout must contain R.id.tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View{
        val item = getItem(position) as AgencyResponse
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = item.nomeComBanco
        return view
    }
}
