/*
 * Cellphone list step of re-registration. It shows the user's cellphone entries in a vertical
 * RecyclerView and loads them through the injected view model. When the user continues, it
 * forwards the first checked entry. The view model calls back through ContactCellphoneListView to
 * fill the list, toggle the progress indicator and open the single-cellphone form.
 */
package br.com.garderia.ui.reregistration.contact

import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ContactCellphoneListViewModel
import br.com.garderia.vo.reregistration.ContactItem

import kotlinx.android.synthetic.main.fragment_contact_cellphone_list.*

import javax.inject.Inject

class ContactCellphoneListFragment : ReregistrationBaseFragment(), ContactCellphoneListView {

    @Inject
    lateinit var viewModel: ContactCellphoneListViewModel
    override fun getLayouteResID() = R.layout.fragment_contact_cellphone_list

    override fun initView() {
        // The view is attached and the adapter is created before fetchCellphone. This ensures that
        // setupContactItem has a target adapter when it is called.
        viewModel.attachView(this)
        configureContactItemRecyclerView()

        viewModel.fetchCellphone()

        btn_start_reregistration.setOnClickListener {
            continueContactData()
        }
    }

    private fun configureContactItemRecyclerView() {
        rv_contact_item.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Item changes do not alter the RecyclerView's own size, so it can skip re-measuring
        // itself.
        rv_contact_item.setHasFixedSize(true)
        contactItemAdapter = ContactItemAdapter(requireContext(), arrayListOf())
        rv_contact_item.adapter = contactItemAdapter
    }

    /**
     * It is assigned in configureContactItemRecyclerView. Reading it before initView has run
     * throws.
     */
    lateinit var contactItemAdapter: ContactItemAdapter
    /**
     * The adapter's list is replaced in place and fully redrawn. An empty list simply clears the
     * screen.
     */
    override fun setupContactItem(list: ArrayList<ContactItem>) {
        contactItemAdapter.apply {
            contactItemList.clear()
            contactItemList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun hideLoading() {
        // The safe call skips the change when the progress view is not available.
        progress?.let {
            it.visibility = View.INVISIBLE
        }
    }

    override fun showLoading() {
        progress?.let {
            it.visibility = View.VISIBLE
        }
    }


    /**
     * This opens the single-cellphone form, which the view model chooses instead of continuing
     * with the list.
     */
    override fun showContactCellphone() {
        findNavController().navigate(R.id.action_to_contactCellphoneFragment)
    }

    /**
     * Continuing requires one checked entry; nothing happens when no item is checked.
     */
    private fun continueContactData() {
        // If several items are checked, only the first one in list order is sent.
        contactItemAdapter.contactItemList.firstOrNull { it.isChecked }?.let {
            viewModel.continueContactData(it)
        }
    }
}
