/*
 * Feeds a spinner with CivilStatusResponse items, showing each one's descricao, and maps between
 * list positions and codigo values both ways so a stored code can select a row.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.CivilStatusResponse

class CivilStatusAdapter(context: Context, val resource: Int, val items: ArrayList<CivilStatusResponse>) : ArrayAdapter<CivilStatusResponse>(context, resource, items) {

    override fun getItemId(position: Int): Long {
        // Ids are codigo values, not positions.
        return items[position].codigo.toLong()
    }

    /**
     * Returns the first index whose codigo equals code, e.g. codigos 5, 7, 9 with code 7 give 1; a
     * null code or no match gives -1.
     */
    fun getPosition(code: Int?): Int {
        items.forEachIndexed { index, civilStatusResponse ->
            if (code != null) {
                if (civilStatusResponse.codigo == code) {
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

    /**
     * Serves both the closed spinner and its dropdown, so both look alike; resource must contain a
     * TextView with id tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as CivilStatusResponse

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
