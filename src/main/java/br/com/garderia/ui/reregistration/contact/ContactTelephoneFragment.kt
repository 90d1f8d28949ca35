/*
 * Lets the user edit a landline phone number. The DDD and number fields get input masks, and the
 * view model fills them from stored contact data. The continue button sends the DDD exactly as
 * typed and the number unmasked. The view model then calls back to go either to the single
 * cellphone screen or to the cellphone list.
 */
package br.com.garderia.ui.reregistration.contact

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.reregistration.ContactTelephoneViewModel
import br.com.garderia.vo.reregistration.ContactData

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class ContactTelephoneFragment : ReregistrationBaseFragment(), ContactTelephoneView {

    @Inject
    lateinit var viewModel: ContactTelephoneViewModel

    override fun getLayouteResID(): Int {
        return R.layout.fragment_contact_telephone
    }

    override fun initView() {

        viewModel?.attachView(this)

        // The masks are attached before fetchUserContact, so text placed by setUserContactData
        // passes through them as well.
        requireView().findViewById<TextInputEditText>(R.id.et_telephone).addTextChangedListener(MaskUtils.maskTelephone(requireView().findViewById(R.id.et_telephone)))
        requireView().findViewById<TextInputEditText>(R.id.et_ddd).addTextChangedListener(MaskUtils.maskDDD(requireView().findViewById(R.id.et_ddd)))

        viewModel?.fetchUserContact()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueContactData()
        }

    }

    override fun setUserContactData(contactDataResponse: ContactData) {
        requireView().findViewById<TextInputEditText>(R.id.et_ddd).setText(contactDataResponse.dddTelefone)
        // The number field is written only when telefone is non-null; otherwise it keeps its
        // current text.
        contactDataResponse.telefone?.let {
            requireView().findViewById<TextInputEditText>(R.id.et_telephone).setText(it)
        }

    }

    private fun continueContactData() {
        // Only the number goes through MaskUtils.unmask; the DDD is sent as it stands in the
        // field.
        viewModel.continueContactData(requireView().findViewById<TextInputEditText>(R.id.et_ddd).text.toString(),
        MaskUtils.unmask(requireView().findViewById<TextInputEditText>(R.id.et_telephone).text.toString()))
    }

    override fun showContactCellphone() {
        findNavController().navigate(R.id.action_to_contactCellphoneFragment)
    }

    override fun showContactCellphoneList() {
        findNavController().navigate(R.id.action_to_contactCellphoneListFragment)
    }

}
