/*
 * Backs a city spinner with a mutable list of CityResponse items, drawing both the closed spinner
 * and its drop-down rows from one layout whose TextView shows the city name, and maps city codes
 * back to positions so a stored code can be preselected.
 */
package br.com.garderia.ui.reregistration.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.CityResponse

class CityAdapter(context: Context, val resource: Int, val items: ArrayList<CityResponse>) :
    ArrayAdapter<CityResponse>(context, resource, items) {

    /**
     * The row id is the city code parsed as a number, e.g. code "3550308" gives id 3550308.
     */
    override fun getItemId(position: Int): Long {
        return items[position].municipioCodigo.toLong()
    }

    /**
     * Returns the index of the first city whose parsed code equals code, or -1 when code is null
     * or no city matches.
     */
    fun getPosition(code: Int?): Int {
        items.forEachIndexed { index, city ->
            val cod = city.municipioCodigo.toInt()
            if (code != null && cod == code) {
                return index
            }
        }

        return -1
    }

    fun getPosition(cityCode: String): Int {
        items.forEachIndexed { index, city ->
            if (city.municipioCodigo == cityCode) {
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
     * Reuses convertView when one is given; the inflated layout must contain tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)

        view.findViewById<TextView>(R.id.tv_item).apply {
            text = item.municipio
        }

        return view
    }
}
