package br.com.garderia.ui.reregistration.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.reregistration.ContactItem

/**
 * contactItemList is shared with the fragment, which mutates it directly and reads the checked
 * item from it.
 */
class ContactItemAdapter(val context: Context, val contactItemList: ArrayList<ContactItem>) : RecyclerView.Adapter<ContactItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        return ContactItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false))
    }

    override fun getItemCount() = contactItemList.size

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        val contactItem = contactItemList[position]

        holder.itemView.findViewById<TextView>(R.id.tv_item).text = contactItem.description
        holder.itemView.findViewById<RadioButton>(R.id.rb_item).isChecked = contactItem.isChecked

        // Single selection: check this item and uncheck all the others
        holder.itemView.findViewById<RadioButton>(R.id.rb_item).setOnClickListener {
            contactItemList[position].isChecked = true
            // Items are matched by their place in the list, as their index field keeps the
            // position of the stored entry they came from.
            contactItemList.filterIndexed { itemPosition, _ ->
                itemPosition != position
            }.forEach {
                it.isChecked = false
            }
            // A full refresh is needed so the previously checked row's radio button is redrawn
            // unchecked.
            notifyDataSetChanged()
        }
    }

}
