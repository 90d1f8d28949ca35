/*
 * Shows the user's stored contact addresses in a vertical list and lets one checked address be
 * submitted. The attached view model loads the addresses, toggles the progress bar and pushes the
 * items through setupContactItem. After continueContactData it calls either the telephone-list
 * navigation or the address-form navigation.
 */
package br.com.garderia.ui.reregistration.contact

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ContactAddressListViewModel
import br.com.garderia.vo.reregistration.ContactItem

import javax.inject.Inject

class ContactAddressListFragment : ReregistrationBaseFragment(), ContactAddressListView {

    @Inject
    lateinit var viewModel: ContactAddressListViewModel

    lateinit var contactItemAdapter: ContactItemAdapter

    override fun getLayouteResID() = R.layout.fragment_contact_address_list

    /**
     * The adapter is created before fetchAddress because setupContactItem writes into the lateinit
     * contactItemAdapter.
     */
    override fun initView() {
        viewModel.attachView(this)
        configureContactItemRecyclerView()
        viewModel.fetchAddress()
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration)
            .setOnClickListener { continueContactData() }
        configureOnBackPressed(R.id.action_global_holderMainFragment4)
    }

    private fun configureContactItemRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Fixed size tells the RecyclerView that changes to its content do not alter its own
        // dimensions.
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).setHasFixedSize(true)

        contactItemAdapter = ContactItemAdapter(requireContext(), arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).adapter = contactItemAdapter
    }

    /**
     * Replaces the adapter's list contents in place, so check states held by the previous items
     * are dropped along with them.
     */
    override fun setupContactItem(list: ArrayList<ContactItem>) {
        contactItemAdapter.contactItemList.clear()
        contactItemAdapter.contactItemList.addAll(list)
        contactItemAdapter.notifyDataSetChanged()
    }

    /**
     * INVISIBLE keeps the bar's layout space, so surrounding views do not shift when loading ends.
     */
    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.apply {
            visibility = View.INVISIBLE
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.apply {
            visibility = View.VISIBLE
        }
    }

    override fun showContactTelephoneList() {
        findNavController().navigate(R.id.action_to_contactTelephoneListFragment)
    }

    override fun showContactAddress() {
        findNavController().navigate(R.id.action_to_contactAddressFragment)
    }

    /**
     * Does nothing when no item is checked, including when the list is
     * empty; with several checked, the earliest one is sent.
     */
    private fun continueContactData() {
        val checkedItem = contactItemAdapter.contactItemList.firstOrNull { it.isChecked } ?: return
        viewModel.continueContactData(checkedItem)
    }
}
