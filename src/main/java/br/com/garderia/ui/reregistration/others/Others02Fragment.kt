/*
 * Second step of the others reregistration form. It binds a relationship spinner, a
 * dependent-situation spinner, the dependent name, a masked death date and five checkboxes, and
 * sends the user's choices to Others02ViewModel. The view model fills the screen through the
 * Others02View callbacks: list setters replace adapter contents, code setters select the matching
 * rows, and each checkbox setter reveals its box. Choosing a relationship fetches the situations
 * for that relationship's code, and a successful submit navigates to the main holder.
 */
package br.com.garderia.ui.reregistration.others

import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.DateAndHourFormat
import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.util.MaskUtils
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.Others02ViewModel
import br.com.garderia.vo.reregistration.DegreeDependenceResponse
import br.com.garderia.vo.reregistration.OthersData

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class Others02Fragment : ReregistrationBaseFragment(), Others02View {

    @Inject
    lateinit var viewModel: Others02ViewModel

    lateinit var degreeDependenceAdapter: DegreeDependenceAdapter
    lateinit var dependentSituationAdapter: ReregistrationAdapter

    /**
     * attachView comes first so the view model's callbacks reach this fragment. The adapters are
     * created before fetchUserOthers because the callbacks touch the lateinit adapters, which
     * throw if they have not been initialized yet.
     */
    override fun initView() {
        viewModel.attachView(this)
        configureRelationshipSpinner()
        configureDependentSituation()
        viewModel.fetchUserOthers(sharedPreferencesService.getIdFrg())
        // The mask listener is attached to the same death-date field it formats.
        requireView().findViewById<TextInputEditText>(R.id.et_death_date).addTextChangedListener(
            MaskUtils.maskData(requireView().findViewById(R.id.et_death_date))
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration)
            .setOnClickListener {
                continueOthersData()
            }
        // Shows full progress, compared with 50 on the first step.
        configureProgressBar(100)
    }

    private fun configureDependentSituation() {
        // Starts empty and is filled by setupDependentSituation after a relationship is selected.
        dependentSituationAdapter = ReregistrationAdapter(
            requireContext(),
            R.layout.item_spinner_reregistration,
            arrayListOf()
        )

        requireView().findViewById<Spinner>(R.id.spinner_dependent_situacion).adapter =
            dependentSituationAdapter
    }

    private fun configureRelationshipSpinner() {
        degreeDependenceAdapter = DegreeDependenceAdapter(
            requireContext(),
            R.layout.item_spinner_reregistration,
            arrayListOf()
        )
        requireView().findViewById<Spinner>(R.id.spinner_relationship).adapter =
            degreeDependenceAdapter
        // A setSelection from setRelationship that changes the position also reaches this
        // listener, so the situation list is refetched for the restored relationship.
        requireView().findViewById<Spinner>(R.id.spinner_relationship).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The codigo of the selected relationship is the key for the situation list.
                    val item = parent?.selectedItem as DegreeDependenceResponse
                    viewModel.fetchDependentSituation(item.codigo)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }


    /**
     * Clearing and refilling the shared items list changes what the adapter shows, and
     * notifyDataSetChanged redraws the spinner.
     */
    override fun setupRelationship(list: ArrayList<DegreeDependenceResponse>) {
        degreeDependenceAdapter.items.clear()
        degreeDependenceAdapter.items.addAll(list)
        degreeDependenceAdapter.notifyDataSetChanged()
    }

    override fun setupDependentSituation(list: ArrayList<ItemAdapter>) {
        dependentSituationAdapter.items.clear()
        dependentSituationAdapter.items.addAll(list)
        dependentSituationAdapter.notifyDataSetChanged()
    }

    /**
     * The position comes from DegreeDependenceAdapter.getPosition, so a code matches a row only
     * after setupRelationship has filled the list.
     */
    override fun setRelationship(code: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_relationship)
            .setSelection(degreeDependenceAdapter.getPosition(code))
    }

    override fun setDependentSituacion(code: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_dependent_situacion)
            .setSelection(dependentSituationAdapter.getPosition(code))
    }

    /**
     * Converts a non-null death date from the server's long format to the display format; a null
     * date leaves the field unchanged.
     */
    override fun setUserOthersData(response: OthersData, name: String?) {
        requireView().findViewById<TextInputEditText>(R.id.et_dependent_name).setText(name)
        response.dataFalecimento?.let { date ->
            requireView().findViewById<TextInputEditText>(R.id.et_death_date).setText(
                formatServerDate(
                    DateAndHourFormat.serverFormatLong,
                    DateAndHourFormat.dateFormat,
                    date
                )
            )
        }
    }

    /**
     * Each checkbox is made visible only by its own setup callback. continueOthersData still reads
     * the isChecked value of boxes that were never set up.
     */
    override fun setupDeletePension(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_delete_pension).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb_delete_pension).isChecked = checked
    }

    override fun setupBeneficiary(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_beneficiary).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb_beneficiary).isChecked = checked
    }

    override fun setupBeneficiaryIndicated(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_beneficiary_indicated).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb_beneficiary_indicated).isChecked = checked
    }

    override fun setupIRDependent(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_ir_dependent).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb_ir_dependent).isChecked = checked
    }

    override fun setupHealthPlanDependent(checked: Boolean) {
        requireView().findViewById<CheckBox>(R.id.cb_health_plan_dependent).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb_health_plan_dependent).isChecked = checked
    }

    /**
     * If either spinner is still empty, its selectedItem is null and nothing is sent.
     */
    private fun continueOthersData() {
        val codeRelationship = (requireView().findViewById<Spinner>(R.id.spinner_relationship).selectedItem as? DegreeDependenceResponse ?: return).codigo
        val dependenteSituation = (requireView().findViewById<Spinner>(R.id.spinner_dependent_situacion).selectedItem as? ItemAdapter ?: return).id
        // The death date is sent as the masked text, which may be empty.
        val deathDate = requireView().findViewById<TextInputEditText>(R.id.et_death_date).text.toString()
        val deletePension = requireView().findViewById<CheckBox>(R.id.cb_delete_pension).isChecked
        val beneficiary = requireView().findViewById<CheckBox>(R.id.cb_beneficiary).isChecked
        val irDependente = requireView().findViewById<CheckBox>(R.id.cb_ir_dependent).isChecked
        val healthPlanDependent = requireView().findViewById<CheckBox>(R.id.cb_health_plan_dependent).isChecked
        val beneficiaryIndicated = requireView().findViewById<CheckBox>(R.id.cb_beneficiary_indicated).isChecked
        // The arguments are positional and six of them are Booleans, so a reordering would still
        // compile but send the wrong flags.
        viewModel.continueOthersData(codeRelationship,dependenteSituation,deathDate,deletePension,beneficiary,irDependente,healthPlanDependent,beneficiaryIndicated)
    }

    /**
     * Navigates through a global action once the view model reports that the data was saved.
     */
    override fun showSuccess() {
        findNavController().navigate(
            R.id.action_global_holderMainFragment6
        )
    }

    override fun getLayouteResID(): Int {
        return R.layout.fragment_others02
    }
}
