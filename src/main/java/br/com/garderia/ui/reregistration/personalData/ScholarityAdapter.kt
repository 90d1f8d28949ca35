/*
 * Backs a spinner of ScholarityResponse entries. It writes each entry's descricao into the tv_item
 * TextView of the given layout, both for the closed spinner and for its dropdown. It also maps
 * between list positions and codigo values in both directions.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.ScholarityResponse

class ScholarityAdapter(
    context: Context,
    val resource: Int,
    val items: ArrayList<ScholarityResponse>
) : ArrayAdapter<ScholarityResponse>(context, resource, items) {

    /**
     * Reports the entry's codigo as its id, not its position, so item ids match the codes sent
     * back to the view.
     */
    override fun getItemId(position: Int): Long {
        return items[position].codigo.toLong()
    }

    /**
     * Scans the list in order and returns the index of the first entry whose codigo equals code.
     * It returns -1 when nothing matches.
     */
    fun getPosition(code: Int?): Int {
        items.forEachIndexed { index, response ->
            if (response.codigo == code) return index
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
        val item = getItem(position) as ScholarityResponse
        // Reuses a recycled row when one is given and inflates a new one only otherwise. The
        // resource layout must therefore contain tv_item.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = item.descricao
        return view
    }
}
