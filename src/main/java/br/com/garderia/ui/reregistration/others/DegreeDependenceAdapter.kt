/*
 * Adapts a list of DegreeDependenceResponse entries for a spinner. Each row shows the entry's
 * descricao in the tv_item TextView of the given layout, and the entry's codigo serves as the item
 * id. The closed spinner and its dropdown rows share one inflate-or-reuse path, and getPosition
 * maps a stored codigo back to a row index. The items list is the same list handed to
 * ArrayAdapter, so callers change it directly and then call notifyDataSetChanged.
 */
package br.com.garderia.ui.reregistration.others

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.DegreeDependenceResponse

class DegreeDependenceAdapter(
    context: Context,
    val resource: Int,
    val items: ArrayList<DegreeDependenceResponse>
) : ArrayAdapter<DegreeDependenceResponse>(context, resource, items) {

    override fun getItemId(position: Int): Long {
        return items[position].codigo.toLong()
    }

    /**
     * Scans the list and returns the first index whose codigo equals code. It returns -1 when
     * nothing matches, including when code is null or the list is empty. For example, codes [3, 7]
     * with code 7 give 1.
     */
    fun getPosition(code: Int?): Int {
        var position = -1
        for((index, item) in items.withIndex()) {
            if (item.codigo == code) {
                position = index
                break
            }
        }
        return position
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * Reuses convertView when the spinner passes one, and otherwise inflates resource without
     * attaching it to parent. The layout is expected to contain tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        var view = convertView

        if (view == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false)
        }
        view!!.findViewById<TextView>(R.id.tv_item).text = item.descricao

        return view
    }
}
