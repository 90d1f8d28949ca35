/*
 * Email step of re-registration. It shows two email fields and an email-consent spinner, fills
 * them from the user's contact data, and sends the entered values to the injected view model. Once
 * attached, the view model calls back through ContactEmailView to load the consent options and
 * saved data. When it calls showSuccess, the fragment leaves the re-registration flow.
 */
package br.com.garderia.ui.reregistration.contact

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.ContactEmailViewModel
import br.com.garderia.vo.reregistration.ContactData

import kotlinx.android.synthetic.main.fragment_contact_email.*

import javax.inject.Inject

class ContactEmailFragment : ReregistrationBaseFragment(), ContactEmailView {

    @Inject
    lateinit var viewModel: ContactEmailViewModel
    override fun getLayouteResID() = R.layout.fragment_contact_email
    override fun initView() {
        // Attaching comes first, so the fragment is registered as the view before fetchUserContact
        // is issued.
        viewModel.attachView(this)

        // emailAdapter must exist before the fetch, because both setUserContactData and
        // setupAcceptEmail read it.
        configureEmailSpinner()

        viewModel.fetchUserContact()

        btn_start_reregistration.setOnClickListener {
            continueContactData()
        }
    }

    /**
     * It is created empty in configureEmailSpinner. setupAcceptEmail refills it in place.
     */
    lateinit var emailAdapter: ReregistrationAdapter

    private fun configureEmailSpinner() {
        emailAdapter =
            ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())

        spinner_email_accept.adapter = emailAdapter
    }

    override fun setUserContactData(contactDataResponse: ContactData) {
        // The consent value is matched to its position among the loaded options. A null value
        // leaves the current selection unchanged.
        contactDataResponse.autorizaEmail?.let {
            spinner_email_accept.setSelection(emailAdapter.getPosition(it))
        }
        // Unlike the consent value, both emails are set without a null check.
        et_email.setText(contactDataResponse.email)
        et_second_email.setText(contactDataResponse.email2)
    }

    override fun setupAcceptEmail(items: ArrayList<ItemAdapter>) {
        emailAdapter.apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    private fun continueContactData() {
        val email = et_email.text.toString()
        val secondEmail = et_second_email.text.toString()
        // The value is taken from the email-consent spinner's selected ItemAdapter, so an item
        // must be selected for the cast to succeed.
        val smsAccept = (spinner_email_accept.selectedItem as ItemAdapter).value

        viewModel.continueContactData(email, secondEmail, smsAccept)
    }

    override fun showSuccess() {
        // The global action leaves the contact screens and goes to the main holder screen.
        findNavController().navigate(R.id.action_global_holderMainFragment4)
    }
}
