/*
 * Entry screen of the contact step, with no input of its own. It loads contact data for the id
 * returned by sharedPreferencesService.getIdFrg(). The view model then sends it either to the
 * address list or to the single address screen.
 */
package br.com.garderia.ui.reregistration.contact

import android.view.View
import android.widget.ProgressBar

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ContactViewModel

import javax.inject.Inject

class ContactFragment : ReregistrationBaseFragment(), ContactView {

    @Inject
    lateinit var viewModel: ContactViewModel


    override fun getLayouteResID(): Int {
        return R.layout.fragment_contact
    }

    override fun initView() {
        // The view is attached before the fetch so the view model can call back for loading and
        // navigation.
        viewModel.attachView(this)
        viewModel.fetchContactData(sharedPreferencesService.getIdFrg())
    }

    override fun hideLoading() {
        this.requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        this.requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun showContactAddressList() {
        findNavController().navigate(R.id.action_to_contactAddressListFragment)
    }

    override fun showContactAddress() {
        findNavController().navigate(R.id.action_to_contactAddressFragment)
    }

}
