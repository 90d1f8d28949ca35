/*
 * Shows the user's stored e-mail contacts as a single-choice list and hands the chosen one to the
 * view model. initView attaches this fragment as the view model's view, builds the list with an
 * empty adapter and then requests the e-mails. The view model answers through setupContactItem,
 * which refills the adapter, and through showContactEmail, which navigates onward.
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
import br.com.garderia.viewmodel.reregistration.ContactEmailListViewModel
import br.com.garderia.vo.reregistration.ContactItem

import javax.inject.Inject

class ContactEmailListFragment : ReregistrationBaseFragment(), ContactEmailListView {

    /**
     * Created in configureContactItemRecyclerView; because it is lateinit, any read before
     * initView has run throws.
     */
    lateinit var contactItemAdapter: ContactItemAdapter

    @Inject
    lateinit var viewModel: ContactEmailListViewModel

    override fun getLayouteResID(): Int {
        return R.layout.fragment_contact_email_list
    }

    override fun initView() {

        viewModel.attachView(this)

        // Runs before fetchEmail so that setupContactItem finds the adapter ready, even if the
        // result arrives at once.
        configureContactItemRecyclerView()

        viewModel.fetchEmail()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueContactData()
        }
    }

    private fun configureContactItemRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).setHasFixedSize(true)
        // Starts empty; setupContactItem refills this same list object, so the adapter never gets
        // a new list reference.
        contactItemAdapter = ContactItemAdapter(requireContext(), ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rv_contact_item).adapter = contactItemAdapter
    }

    override fun setupContactItem(list: ArrayList<ContactItem>) {
        // The rows are replaced in place, not the list itself, and an empty input leaves no rows.
        contactItemAdapter.contactItemList.clear()
        contactItemAdapter.contactItemList.addAll(list)
        contactItemAdapter.notifyDataSetChanged()
    }

    override fun showContactEmail() {
        findNavController().navigate(R.id.action_to_contactEmailFragment)
    }

    override fun hideLoading() {
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        this.requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        this.requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    // Continues with the selected e-mail; does nothing if no item is checked
    private fun continueContactData() {
        // Only the first checked item is used; with none checked, nothing happens.
        contactItemAdapter.contactItemList.firstOrNull {
            it.isChecked
        }?.let {
            viewModel.continueContactData(it)
        }
    }

}
