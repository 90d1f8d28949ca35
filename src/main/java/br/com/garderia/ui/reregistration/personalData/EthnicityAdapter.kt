/*
 * Feeds a spinner with EthnicityResponse items, showing each one's descricao, and converts between
 * list positions and codigo values so a code held elsewhere can pick the matching row.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.EthnicityResponse

class EthnicityAdapter(context: Context, val resource: Int, val items: ArrayList<EthnicityResponse>) : ArrayAdapter<EthnicityResponse>(context, resource, items) {

    override fun getItemId(position: Int): Long {
        // Returns the item's codigo rather than its position as the id.
        return items[position].codigo.toLong()
    }

    /**
     * Scans in order and stops at the first match, e.g. codigos 2, 4 with code 4 give 1; a null
     * code or an absent code gives -1.
     */
    fun getPosition(code: Int?): Int {
        items.forEachIndexed { index, ethnicityResponse ->
            if (code != null) {
                if (ethnicityResponse.codigo == code) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as EthnicityResponse

        // A recycled convertView is reused as is; only when none is given is resource inflated,
        // unattached, with parent supplying layout params.
        val view = if (convertView == null) {
            LayoutInflater.from(context).inflate(resource, parent, false)
        } else {
            convertView
        }

        val tvItem = view.findViewById<TextView>(R.id.tv_item)
        tvItem.text = item.descricao

        return view
    }
}
