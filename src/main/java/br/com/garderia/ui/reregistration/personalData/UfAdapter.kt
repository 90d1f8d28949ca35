/*
 * Backs a spinner of UfResponse entries, showing each entry's descricao in the tv_item TextView of
 * the given layout. It also finds an entry's position from its sigla.
 */
package br.com.garderia.ui.reregistration.personalData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.UfResponse

class UfAdapter(
    context: Context,
    val resource: Int,
    val items: ArrayList<UfResponse>
) : ArrayAdapter<UfResponse>(context, resource, items) {

    /**
     * Returns the index of the first entry whose sigla equals uf exactly, or -1 if none matches.
     */
    fun getPosition(uf: String?): Int {
        items.forEachIndexed { index, response ->
            if (response.sigla == uf) return index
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
     * The same row serves both the closed spinner and its dropdown. A recycled row is reused, so
     * the layout must contain tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position) as UfResponse
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = item.descricao
        return view
    }
}
