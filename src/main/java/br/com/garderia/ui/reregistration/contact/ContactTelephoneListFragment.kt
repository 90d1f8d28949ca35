/*
 * Shows the user's telephone contacts as a list, fills it from the view model and, when the start
 * button is tapped, passes the checked contact back to the view model. initView attaches itself to
 * the view model, builds the list and only then calls fetchTelephone, so setupContactItem always
 * finds an adapter. The view model drives the loading indicator and the navigation to the
 * telephone or cellphone screens through the ContactTelephoneListView callbacks.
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
import br.com.garderia.viewmodel.reregistration.ContactTelephoneListViewModel
import br.com.garderia.vo.reregistration.ContactItem
import javax.inject.Inject

class ContactTelephoneListFragment : ReregistrationBaseFragment(), ContactTelephoneListView {
    @Inject
    lateinit var viewModel: ContactTelephoneListViewModel

    /**
     * Assigned in configureContactItemRecyclerView; reading it before initView has run throws,
     * because it is lateinit.
     */
    lateinit var contactItemAdapter: ContactItemAdapter

    override fun getLayouteResID(): Int {
        return R.layout.fragment_contact_telephone_list
    }

    override fun initView() {
        viewModel.attachView(this)
        configureContactItemRecyclerView()

        viewModel.fetchTelephone()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueContactData()
        }
    }

    private fun configureContactItemRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).setHasFixedSize(true)
        // The adapter starts with an empty list, and setupContactItem later fills that same list
        // instance.
        contactItemAdapter = ContactItemAdapter(requireContext(), arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).adapter = contactItemAdapter
    }

    override fun setupContactItem(list: ArrayList<ContactItem>) {
        // The list is filled in place because the adapter keeps reading this instance;
        // notifyDataSetChanged then redraws every row.
        contactItemAdapter.contactItemList.clear()
        contactItemAdapter.contactItemList.addAll(list)

        contactItemAdapter.notifyDataSetChanged()
    }

    override fun hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, so the rest of the screen does
        // not shift.
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun showContactCellphoneList() {
        findNavController().navigate(R.id.action_to_contactCellphoneListFragment)
    }

    override fun showContactTelephone() {
        findNavController().navigate(R.id.action_to_contactTelephoneFragment)
    }

    /**
     * Does nothing when no item is checked, so a selection must exist before the button has
     * any effect.
     */
    private fun continueContactData() {
        // If several items are checked, only the first is sent; for example, with rows 1 and 3
        // checked, row 1 is sent.
        val checkedItem = contactItemAdapter.contactItemList.firstOrNull { it.isChecked } ?: return
        viewModel.continueContactData(checkedItem)
    }
}
