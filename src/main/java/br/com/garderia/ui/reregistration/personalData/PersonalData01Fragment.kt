/*
 * Shows and edits the first page of personal data in the reregistration flow, talking to
 * PersonalData01ViewModel through the PersonalData01View callbacks. initView attaches the view,
 * installs empty gender and civil status adapters, then asks the view model for both option lists
 * and for the user's stored data; the answers come back through setupGender, setupCivilStatus and
 * setUserPersonalData. The continue button collects the chosen codes and typed fields and hands
 * them to the view model, which can answer with showPersonalData02 to navigate on.
 */
package br.com.garderia.ui.reregistration.personalData

import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.DateAndHourFormat
import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.reregistration.PersonalData01ViewModel
import br.com.garderia.vo.reregistration.CivilStatusResponse
import br.com.garderia.vo.reregistration.PersonalData

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class PersonalData01Fragment: ReregistrationBaseFragment(), PersonalData01View {

    /**
     * Must be injected before initView runs, since initView calls attachView on it first.
     */
    @Inject
    lateinit var viewModel: PersonalData01ViewModel

    /**
     * Set in initView; setupGender, setupCivilStatus and setUserPersonalData read these adapters,
     * so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var genderAdapter: ReregistrationAdapter
    lateinit var civilStatusAdapter: CivilStatusAdapter

    override fun getLayouteResID(): Int {
        return R.layout.fragment_personal_data01
    }

    override fun initView() {
        viewModel.attachView(this)
        // Adapters are installed before the fetches so the callbacks have lists to fill.
        configureGenderSpinner()
        configureCivilStatusSpinner()
        requireView().findViewById<TextInputEditText>(R.id.et_cpf).addTextChangedListener(MaskUtils.maskCpf(requireView().findViewById<TextInputEditText>(R.id.et_cpf)))
        viewModel.fetchGender()
        viewModel.fetchCivilStatus()
        viewModel.fetchUserPersonalData(sharedPreferencesService.getIdFrg())

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continuePersonalData()
        }
        configureProgressBar(20)
    }

    private fun configureCivilStatusSpinner() {
        val civilStatusList = arrayListOf<CivilStatusResponse>()
        // The adapter keeps this same list as items, and setupCivilStatus refills it in place.
        civilStatusAdapter = CivilStatusAdapter(requireContext(), R.layout.item_spinner_reregistration, civilStatusList)
        requireView().findViewById<Spinner>(R.id.spinner_civil_status).adapter = civilStatusAdapter
    }

    private fun configureGenderSpinner() {
        val genderList = arrayListOf<ItemAdapter>()
        genderAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, genderList)
        requireView().findViewById<Spinner>(R.id.spinner_gender).adapter = genderAdapter
    }

    override fun setupGender(genderList: ArrayList<ItemAdapter>) {
        this.genderAdapter.items.clear()
        this.genderAdapter.items.addAll(genderList)
        this.genderAdapter.notifyDataSetChanged()
    }

    override fun setupCivilStatus(civilStatusList: ArrayList<CivilStatusResponse>) {
        // Clearing and refilling the adapter's own list, then notifying, lets the spinner redraw
        // without replacing its adapter.
        this.civilStatusAdapter.items.clear()
        this.civilStatusAdapter.items.addAll(civilStatusList)
        this.civilStatusAdapter.notifyDataSetChanged()
    }

    override fun setUserPersonalData(response: PersonalData) {
        requireView().findViewById<TextInputEditText>(R.id.et_name).setText(response.nome)
        requireView().findViewById<TextInputEditText>(R.id.et_birth).setText(formatServerDate(DateAndHourFormat.serverFormatLong, DateAndHourFormat.dateFormat, response.dtNascimento))
        requireView().findViewById<TextInputEditText>(R.id.et_father_name).setText(response.nomePai)
        requireView().findViewById<TextInputEditText>(R.id.et_mother_name).setText(response.nomeMae)
        requireView().findViewById<TextInputEditText>(R.id.et_cpf).setText(response.cpf)
        // With no person set, the null tipo does not equal "Titular", so the CPF field stays
        // editable.
        if (ReregistrationManager.person?.tipo.equals("Titular")) {
            requireView().findViewById<TextInputEditText>(R.id.et_cpf).isEnabled = false
        }
        // Row lookups use whatever the adapters hold at this moment, so the option lists need to
        // be loaded first for a selection to land.
        requireView().findViewById<Spinner>(R.id.spinner_gender).setSelection(genderAdapter.getPosition(response.sexo))
        requireView().findViewById<Spinner>(R.id.spinner_civil_status).setSelection(civilStatusAdapter.getPosition(response.codigoEstadoCivil))
    }

    override fun showPersonalData02() {
        findNavController().navigate(R.id.action_to_personalData02Fragment)
    }

    /**
     * If a spinner is still empty, its selectedItem is null and nothing is sent.
     */
    private fun continuePersonalData() {
        // Only the gender value, the unmasked CPF, the civil status codigo and both parents' names
        // are sent; name and birth date are filled in but not read back here.
        val gender = (requireView().findViewById<Spinner>(R.id.spinner_gender).selectedItem as? ItemAdapter ?: return).value
        val cpf = MaskUtils.unmask(requireView().findViewById<TextInputEditText>(R.id.et_cpf).text.toString())
        val civilStatus = (requireView().findViewById<Spinner>(R.id.spinner_civil_status).selectedItem as? CivilStatusResponse ?: return).codigo
        val motherName = requireView().findViewById<TextInputEditText>(R.id.et_mother_name).text.toString()
        val fatherName = requireView().findViewById<TextInputEditText>(R.id.et_father_name).text.toString()
        viewModel.continuePersonalData(gender, cpf, civilStatus, motherName, fatherName)
    }
}
