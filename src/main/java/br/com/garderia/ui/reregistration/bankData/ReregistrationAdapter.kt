package br.com.garderia.ui.reregistration.bankData

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.garderia.R

/**
 * Spinner adapter over the fixed option lists (ItemAdapter) of the reregistration forms. The
 * fragments clear and refill items in place and call notifyDataSetChanged, so this exact list
 * instance must stay the backing list.
 */
class ReregistrationAdapter(context: Context, val resource: Int, val items: ArrayList<ItemAdapter>) : ArrayAdapter<ItemAdapter>(context, resource, items) {

    /**
     * The row id is the option id rather than the position.
     */
    override fun getItemId(position: Int): Long {
        // Because of this, Spinner.selectedItemId gives the option id.
        return items[position].id.toLong()
    }

    /**
     * Index of the first option whose id equals id. A null id or no match gives -1.
     */
    fun getPosition(id: Int?): Int {
        // This is a linear scan, and with duplicate ids the first one wins. A bare null argument
        // does not compile here, because three getPosition overloads take a nullable type.
        items.forEachIndexed { index, item ->
            if (item.id == id) {
                // forEachIndexed is inline, so this return leaves getPosition itself.
                return index
            }
        }

        return -1
    }

    /**
     * Index of the first option whose value (the code the server uses, like "S", "N", "M")
     * equals value. A null value or no match gives -1.
     */
    fun getPosition(value: String?): Int {
        // Matching is exact and case-sensitive. With duplicate values the first one wins.
        items.forEachIndexed { index, item ->
            if (item.value == value) {
                return index
            }
        }

        return -1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createView(position, convertView, parent)

    /**
     * Closed and open spinner rows render the same way, showing only the label in tv_item.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getItem reads the backing list, which is items.
        val item = getItem(position) as ItemAdapter
        // Recycled rows are reused, and the label is overwritten every time, so no old text
        // remains.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_item).text = item.label
        return view
    }
}
