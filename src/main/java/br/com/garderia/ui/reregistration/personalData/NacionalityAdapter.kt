/*
 * Feeds a spinner with NacionalityResponse items, showing each one's pais, and finds rows either
 * by codigo or by the pais text, so a saved value of either kind can pick the matching row.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.NacionalityResponse

class NacionalityAdapter(context: Context, val resource: Int, val items: ArrayList<NacionalityResponse>) : ArrayAdapter<NacionalityResponse>(context, resource, items) {

    override fun getItemId(position: Int): Long {
        // The id is the item's codigo.
        return items[position].codigo.toLong()
    }

    /**
     * Returns the first index with a matching codigo; a null code or no match gives -1.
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

    /**
     * Matches the pais text exactly with Kotlin ==, case included, first hit winning, e.g. pais
     * values "A", "B" and nacionality "B" give 1; no match gives -1.
     */
    fun getPosition(nacionality: String?): Int {
        items.forEachIndexed { index, ethnicityResponse ->
            if (ethnicityResponse.pais == nacionality) {
                return index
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

    /**
     * Shared by getView and getDropDownView, so closed and open rows look alike; resource needs a
     * TextView with id tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as NacionalityResponse

        val view = if (convertView == null) {
            LayoutInflater.from(context).inflate(resource, parent, false)
        } else {
            convertView
        }

        val tvItem = view.findViewById<TextView>(R.id.tv_item)
        tvItem.text = item.pais

        return view
    }
}
