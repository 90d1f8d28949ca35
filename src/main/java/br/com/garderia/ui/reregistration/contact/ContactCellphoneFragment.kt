/*
 * Cellphone step of re-registration. It shows masked DDD and cellphone fields and an SMS-consent
 * spinner, fills them from the user's contact data, and passes the entered values to the injected
 * view model. The view model gets this fragment as its ContactCellphoneView. Through it, the view
 * model fills the spinner options, sets the saved data and picks which email screen comes next.
 */
package br.com.garderia.ui.reregistration.contact

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.reregistration.ContactCellphoneViewModel
import br.com.garderia.vo.reregistration.ContactData

import kotlinx.android.synthetic.main.fragment_contact_cellphone.*

import javax.inject.Inject

class ContactCellphoneFragment : ReregistrationBaseFragment(), ContactCellphoneView {

    @Inject
    lateinit var viewModel: ContactCellphoneViewModel
    override fun getLayouteResID() = R.layout.fragment_contact_cellphone

    override fun initView() {
        // Attaching happens before fetchUserContact, so the fragment is registered as the view
        // before any fetch is issued.
        viewModel.attachView(this)

        // This must run before the fetch below. setupAcceptSMS and setUserContactData both read
        // smsAdapter, and a lateinit throws if it is read before it is assigned.
        configureSMSSpinner()

        et_cellphone.addTextChangedListener(MaskUtils.maskCellphone(et_cellphone))
        et_ddd.addTextChangedListener(MaskUtils.maskDDD(et_ddd))
        viewModel.fetchUserContact()

        btn_start_reregistration.setOnClickListener {
            continueContactData()
        }
    }

    /**
     * It starts with an empty item list. setupAcceptSMS fills it in place rather than creating a
     * new adapter.
     */
    lateinit var smsAdapter: ReregistrationAdapter

    private fun configureSMSSpinner() {
        smsAdapter =
            ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())

        spinner_sms.adapter = smsAdapter
    }

    override fun setupAcceptSMS(items: ArrayList<ItemAdapter>) {
        // The existing list is cleared and refilled, so the spinner keeps the same adapter
        // instance.
        smsAdapter.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun setUserContactData(contactDataResponse: ContactData) {
        et_ddd.setText(contactDataResponse.dddCelular)

        // A null cellphone leaves the field as it is instead of clearing it.
        contactDataResponse.celular?.let {
            et_cellphone.setText(it)
        }

        contactDataResponse.autorizaSMS?.let {
            // The saved consent value is mapped to its position in the adapter. For that to work,
            // setupAcceptSMS must already have loaded the options.
            spinner_sms.setSelection(smsAdapter.getPosition(it))
        }
    }

    private fun continueContactData() {
        val ddd = et_ddd.text.toString()
        // The cellphone mask is removed before sending, so only the digits reach the view model.
        val cellphone = MaskUtils.unmask(et_cellphone.text.toString())
        // This needs the spinner to hold a selected ItemAdapter. A null selection makes the cast
        // fail.
        val smsAccept = (spinner_sms.selectedItem as ItemAdapter).value

        viewModel.continueContactData(ddd, cellphone, smsAccept)
    }

    /**
     * This navigation method and the one below are alternatives. The view model decides which one
     * is called.
     */
    override fun showContactEmail() {
        findNavController().navigate(R.id.action_to_contactEmailFragment)
    }

    override fun showContactEmailList() {
        findNavController().navigate(R.id.action_to_contactEmailListFragment)
    }
}
