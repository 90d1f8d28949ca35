/*
 * Feeds a spinner with NaturalnessResponse items, showing each one's naturalidade; ids are codigo
 * values, while rows are looked up by the naturalidade text, since that is what getPosition takes.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.NaturalnessResponse

class NaturalnessAdapter(context: Context, val resource: Int, val items: ArrayList<NaturalnessResponse>) : ArrayAdapter<NaturalnessResponse>(context, resource, items) {

    override fun getItemId(position: Int): Long {
        return items[position].codigo.toLong()
    }

    /**
     * Exact, case-sensitive text match where the first hit wins, e.g. naturalidade values "A",
     * "B", "B" and naturalness "B" give 1; no match gives -1.
     */
    fun getPosition(naturalness: String?): Int {
        items.forEachIndexed { index, naturalnessResponse ->
            if (naturalnessResponse.naturalidade == naturalness) {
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
     * Closed spinner and dropdown rows share this view; a recycled convertView is refilled rather
     * than inflated again.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as NaturalnessResponse

        val view = if (convertView == null) {
            LayoutInflater.from(context).inflate(resource, parent, false)
        } else {
            convertView
        }

        val tvItem = view.findViewById<TextView>(R.id.tv_item)
        tvItem.text = item.naturalidade

        return view
    }
}
