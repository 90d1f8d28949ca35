/*
 * Drives the contact-address step of reregistration: an injected view model is attached as
 * presenter and calls back into this view to fill the UF and city spinners, the user's saved
 * address and CEP lookup results. Picking a UF asks the view model for that UF's cities, so the
 * city list follows the UF selection. The CEP search button sends the typed CEP to the view model.
 * The continue button reads every field and both spinners into continueContactData, and the view
 * model then calls one of the two telephone navigation methods.
 */
package br.com.garderia.ui.reregistration.contact

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.personalData.UfAdapter
import br.com.garderia.viewmodel.reregistration.ContactAddressViewModel
import br.com.garderia.vo.reregistration.CepResponse
import br.com.garderia.vo.reregistration.CityResponse
import br.com.garderia.vo.reregistration.ContactData
import br.com.garderia.vo.reregistration.UfResponse

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class ContactAddressFragment : ReregistrationBaseFragment(), ContactAddressView {

    @Inject
    lateinit var viewModel: ContactAddressViewModel

    lateinit var ufAdapter: UfAdapter
    lateinit var cityAdapter: CityAdapter

    override fun getLayouteResID() = R.layout.fragment_contact_address

    /**
     * The view model is attached first, and both adapters are created before fetchUserContact,
     * because its callbacks write into ufAdapter and cityAdapter, which are lateinit and throw if
     * read before assignment. Street, district and both spinners start disabled, and only a later
     * configureFields(true) enables them.
     */
    override fun initView() {
        viewModel.attachView(this)
        viewModel.configureStatus()
        configureUfSpinner()
        configureCitySpinner()
        viewModel.fetchUserContact()
        configureButtons()
        configureFields(false)
        configureOnBackPressed(R.id.action_global_holderMainFragment4)
    }

    private fun configureButtons() {
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration)
            .setOnClickListener { continueContactData() }

        requireView().findViewById<AppCompatButton>(R.id.btn_cep_search)
            .setOnClickListener {
                // The CEP is sent exactly as typed, with no trimming or format check here; results
                // come back through setupAddress.
                viewModel.fetchAddress(requireView().findViewById<TextInputEditText>(R.id.et_cep).text.toString())
            }
    }

    private fun configureUfSpinner() {
        ufAdapter = UfAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_uf).adapter = ufAdapter

        requireView().findViewById<Spinner>(R.id.spinner_uf)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Unused
            }

            // Fires on every UF selection, including one made in code by setUserUf, so restoring a
            // saved UF also reloads the city list.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val ufResponse = parent?.selectedItem as UfResponse

                viewModel?.fetchCity(ufResponse.sigla)
            }
        }
    }

    private fun configureCitySpinner() {
        cityAdapter = CityAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_city).adapter = cityAdapter
    }

    /**
     * The adapter is filled in place rather than replaced, since the spinner holds this adapter
     * and its list; notifyDataSetChanged then redraws it.
     */
    override fun setupUf(ufList: ArrayList<UfResponse>) {
        ufAdapter.items.clear()
        ufAdapter.items.addAll(ufList)
        ufAdapter.notifyDataSetChanged()
    }

    override fun setupCity(cityList: ArrayList<CityResponse>) {
        cityAdapter.items.clear()
        cityAdapter.items.addAll(cityList)
        cityAdapter.notifyDataSetChanged()
    }

    override fun setUserUf(uf: String) {
        requireView().findViewById<Spinner>(R.id.spinner_uf).apply {
            setSelection(ufAdapter.getPosition(uf))
        }
    }

    /**
     * CityAdapter.getPosition returns -1 when the code is not in the currently loaded city list,
     * e.g. before the cities for the user's UF have arrived.
     */
    override fun setUserCity(cityCode: String) {
        requireView().findViewById<Spinner>(R.id.spinner_city).apply {
            setSelection(cityAdapter.getPosition(cityCode))
        }
    }

    /**
     * Only non-null fields overwrite the screen, so a lookup with no street keeps whatever street
     * was already in the field.
     */
    override fun setupAddress(cepResponse: CepResponse) {
        cepResponse.nomLogradouro?.let {
            requireView().findViewById<TextInputEditText>(R.id.et_street).setText(it)
        }

        cepResponse.desBairro?.let {
            requireView().findViewById<TextInputEditText>(R.id.et_district).setText(it)
        }
    }

    /**
     * The number is set only when present, while street, complement and district are set
     * unconditionally.
     */
    override fun setUserContactData(contact: ContactData) {
        requireView().findViewById<TextInputEditText>(R.id.et_cep).setText(contact.cep.toString())
        contact.numero?.let { requireView().findViewById<TextInputEditText>(R.id.et_number).setText(it) }
        requireView().findViewById<TextInputEditText>(R.id.et_street).setText(contact.endereco)
        requireView().findViewById<TextInputEditText>(R.id.et_complement).setText(contact.complemento)
        requireView().findViewById<TextInputEditText>(R.id.et_district).setText(contact.bairro)
    }

    override fun configureFields(isEnable: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.et_street).isEnabled = isEnable
        requireView().findViewById<Spinner>(R.id.spinner_uf).isEnabled = isEnable
        requireView().findViewById<Spinner>(R.id.spinner_city).isEnabled = isEnable
        requireView().findViewById<TextInputEditText>(R.id.et_district).isEnabled = isEnable
    }

    /**
     * Does nothing if either spinner is still empty when the button
     * is pressed.
     */
    private fun continueContactData() {
        // Arguments are evaluated in order, so all text fields are read before the spinner checks
        // that may return early.
        viewModel.continueContactData(
            cep = requireView().findViewById<TextInputEditText>(R.id.et_cep).text.toString(),
            street = requireView().findViewById<TextInputEditText>(R.id.et_street).text.toString(),
            number = requireView().findViewById<TextInputEditText>(R.id.et_number).text.toString(),
            complement = requireView().findViewById<TextInputEditText>(R.id.et_complement).text.toString(),
            district = requireView().findViewById<TextInputEditText>(R.id.et_district).text.toString(),
            uf = (requireView().findViewById<Spinner>(R.id.spinner_uf).selectedItem as? UfResponse ?: return).sigla,
            cityCode = (requireView()
                .findViewById<Spinner>(R.id.spinner_city).selectedItem as? CityResponse ?: return).municipioCodigo
        )
    }

    override fun showContactTelephone() {
        findNavController().navigate(R.id.action_to_contactTelephoneFragment)
    }

    override fun showContactTelephoneList() {
        findNavController().navigate(R.id.action_to_contactTelephoneListFragment)
    }
}
