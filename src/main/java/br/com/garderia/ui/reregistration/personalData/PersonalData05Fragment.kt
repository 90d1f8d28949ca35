/*
 * Shows one re-registration form step with spinners for scholarity, ethnicity, a has-CNH answer
 * and four health conditions, plus a duration field for each condition, and submits the answers to
 * PersonalData05ViewModel. initView attaches the fragment to the view model, creates empty
 * adapters for all seven spinners, and then requests the option lists and the user's saved data.
 * The results come back through the overridden PersonalData05View methods, which fill the adapters
 * and preselect saved values. The button reads every selection and duration field and forwards
 * them in a single call, and showSuccess leaves the screen once submission succeeds.
 */
package br.com.garderia.ui.reregistration.personalData

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.PersonalData05ViewModel
import br.com.garderia.vo.reregistration.EthnicityResponse
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.ScholarityResponse
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class PersonalData05Fragment : ReregistrationBaseFragment(), PersonalData05View {


    /**
     * Injected before initView runs, because initView calls attachView on it right away.
     */
    @Inject
    lateinit var viewModel : PersonalData05ViewModel

    /**
     * Each adapter is created in configureSpinners; the setup and set callbacks below read them,
     * so reaching them before initView throws UninitializedPropertyAccessException.
     */
    lateinit var scholarityAdapter: ScholarityAdapter
    lateinit var ethnicityAdapter: EthnicityAdapter
    /**
     * This adapter and the four condition adapters are all filled from the same yes/no style list
     * in setupHasFields.
     */
    lateinit var hasCnhAdapter : ReregistrationAdapter
    lateinit var smokerAdapter: ReregistrationAdapter
    lateinit var hypertensiveAdapter: ReregistrationAdapter
    lateinit var diabeticAdapter: ReregistrationAdapter
    lateinit var cancerAdapter: ReregistrationAdapter

    override fun getLayouteResID(): Int = R.layout.fragment_personal_data05

    override fun initView() {
        // Attaching first means any result the fetches below produce can reach this fragment's
        // view methods.
        viewModel.attachView(this)
        // Adapters must exist before the fetches, because their results are written into the
        // adapters' item lists.
        configureSpinners()
        viewModel.fetchScholarity()
        viewModel.fetchEthnicity()
        viewModel.fetchHasCnh()
        // Saved answers are matched by position in already loaded lists, so they can only be
        // selected once the option lists are there. These calls are made in order, but nothing
        // here waits for one result before asking for the next.
        viewModel.fetchUserPersonalData()

        requireView()
                .findViewById<AppCompatButton>(R.id.btn_start_reregistration)
                .setOnClickListener { continuePersonalData() }

        configureProgressBar(100)
    }

    /**
     * Every spinner starts with an empty list and the shared item layout; the real options arrive
     * later and are added to each adapter's items.
     */
    private fun configureSpinners() {
        scholarityAdapter = ScholarityAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ScholarityResponse>())
        requireView().findViewById<Spinner>(R.id.spinner_scholarity).adapter = scholarityAdapter

        ethnicityAdapter = EthnicityAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<EthnicityResponse>())
        requireView().findViewById<Spinner>(R.id.spinner_ethnicity).adapter = ethnicityAdapter

        hasCnhAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ItemAdapter>())
        requireView().findViewById<Spinner>(R.id.spinner_has_cnh).adapter = hasCnhAdapter

        // For each condition, the "how long" field is only editable when the answer is not "N" or empty
        smokerAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ItemAdapter>())
        requireView().findViewById<Spinner>(R.id.spinner_smoker).adapter = smokerAdapter
        requireView()
                .findViewById<Spinner>(R.id.spinner_smoker)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Selecting "N" after typing, say, 5 disables the field and replaces 5 with "0", so
            // continuePersonalData sends "0" rather than stale text. Programmatic setSelection
            // calls from setUserPersonalData also reach this listener, so a saved "N" ends with
            // the field locked at "0".
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = parent?.selectedItem as ItemAdapter

                if (item.value == "N" || item.value == "") {
                    requireView().findViewById<TextInputEditText>(R.id.et_smoker_how_long).isEnabled = false
                    requireView().findViewById<TextInputEditText>(R.id.et_smoker_how_long).setText("0")
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.et_smoker_how_long).isEnabled = true
                }
            }

            // With no selection the duration field keeps its current state and text.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        hypertensiveAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ItemAdapter>())
        requireView().findViewById<Spinner>(R.id.spinner_hypertensive).adapter = hypertensiveAdapter
        // Same rule as the smoker spinner, applied to the hypertensive duration field.
        requireView()
                .findViewById<Spinner>(R.id.spinner_hypertensive)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val item = p0?.selectedItem as ItemAdapter

                if (item.value == "N" || item.value == "") {
                    requireView().findViewById<TextInputEditText>(R.id.et_hypertensive_how_long).isEnabled = false
                    requireView().findViewById<TextInputEditText>(R.id.et_hypertensive_how_long).setText("0")
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.et_hypertensive_how_long).isEnabled = true
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        diabeticAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ItemAdapter>())
        requireView().findViewById<Spinner>(R.id.spinner_diabetic).adapter = diabeticAdapter
        // Same rule, applied to the diabetic duration field.
        requireView()
                .findViewById<Spinner>(R.id.spinner_diabetic)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val item = parent?.selectedItem as ItemAdapter

                if (item.value == "N" || item.value == "") {
                    requireView().findViewById<TextInputEditText>(R.id.et_diabetic_how_long).isEnabled = false
                    requireView().findViewById<TextInputEditText>(R.id.et_diabetic_how_long).setText("0")
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.et_diabetic_how_long).isEnabled = true
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        cancerAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList<ItemAdapter>())
        requireView().findViewById<Spinner>(R.id.spinner_cancer).adapter = cancerAdapter
        // Same rule, applied to the cancer-history duration field.
        requireView()
                .findViewById<Spinner>(R.id.spinner_cancer)
                .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val item = p0?.selectedItem as ItemAdapter

                if (item.value == "N" || item.value == "") {
                    requireView().findViewById<TextInputEditText>(R.id.et_cancer_how_long).isEnabled = false
                    requireView().findViewById<TextInputEditText>(R.id.et_cancer_how_long).setText("0")
                } else {
                    requireView().findViewById<TextInputEditText>(R.id.et_cancer_how_long).isEnabled = true
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
    }

    /**
     * Clearing before adding replaces the list, so a repeated call never leaves duplicate
     * scholarity options.
     */
    override fun setupScholarity(scholarityList: ArrayList<ScholarityResponse>) {
        scholarityAdapter.items.clear()
        scholarityAdapter.items.addAll(scholarityList)
        scholarityAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the ethnicity options the same way setupScholarity does.
     */
    override fun setupEthnicity(ethnicityList: ArrayList<EthnicityResponse>) {
        ethnicityAdapter.items.clear()
        ethnicityAdapter.items.addAll(ethnicityList)
        ethnicityAdapter.notifyDataSetChanged()

    }

    /**
     * Unlike the two methods above, this one appends without clearing, so each adapter ends up
     * holding its earlier items followed by this list. The same list elements are added to all
     * five adapters.
     */
    override fun setupHasFields(list: ArrayList<ItemAdapter>) {
        hasCnhAdapter.items.addAll(list)
        hasCnhAdapter.notifyDataSetChanged()

        smokerAdapter.items.addAll(list)
        smokerAdapter.notifyDataSetChanged()

        hypertensiveAdapter.items.addAll(list)
        hypertensiveAdapter.notifyDataSetChanged()

        diabeticAdapter.items.addAll(list)
        diabeticAdapter.notifyDataSetChanged()

        cancerAdapter.items.addAll(list)
        cancerAdapter.notifyDataSetChanged()
    }

    /**
     * Each spinner is positioned by looking up the saved answer in its adapter, so the matching
     * option has to be present already. The durations are written as text through string
     * templates.
     */
    override fun setUserPersonalData(response: PersonalData) {
        requireView().findViewById<Spinner>(R.id.spinner_has_cnh).setSelection(hasCnhAdapter.getPosition(response.possuiCNH))
        requireView().findViewById<Spinner>(R.id.spinner_smoker).setSelection(smokerAdapter.getPosition(response.fumante))
        requireView().findViewById<Spinner>(R.id.spinner_hypertensive).setSelection(hypertensiveAdapter.getPosition(response.hipertenso))
        requireView().findViewById<Spinner>(R.id.spinner_diabetic).setSelection(diabeticAdapter.getPosition(response.diabetico))
        requireView().findViewById<Spinner>(R.id.spinner_cancer).setSelection(cancerAdapter.getPosition(response.historicoCancer))

        requireView().findViewById<TextInputEditText>(R.id.et_smoker_how_long).setText("${response.tempoFumante}")
        requireView().findViewById<TextInputEditText>(R.id.et_hypertensive_how_long).setText("${response.tempoHipertenso}")
        requireView().findViewById<TextInputEditText>(R.id.et_diabetic_how_long).setText("${response.tempoDiabetico}")
        requireView().findViewById<TextInputEditText>(R.id.et_cancer_how_long).setText("${response.tempoHistoricoCancer}")
    }

    /**
     * Looks up the position of the item carrying this ethnicity code and selects it.
     */
    override fun setEthnicity(code: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_ethnicity).setSelection(ethnicityAdapter.getPosition(code))
    }

    /**
     * Looks up the position of the item carrying this scholarity code and selects it.
     */
    override fun setScholarity(code: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_scholarity).setSelection(scholarityAdapter.getPosition(code))
    }

    /**
     * Every spinner must already have a selected item of the expected type; while the scholarity or
     * ethnicity list is empty, nothing is sent. The durations are sent as raw field text, so an empty
     * field is passed on as an empty string.
     */
    fun continuePersonalData() {
        val hasCnh = (requireView().findViewById<Spinner>(R.id.spinner_has_cnh).selectedItem as ItemAdapter).value
        val smoker = (requireView().findViewById<Spinner>(R.id.spinner_smoker).selectedItem as ItemAdapter).value
        val hypertensive = (requireView().findViewById<Spinner>(R.id.spinner_hypertensive).selectedItem as ItemAdapter).value
        val diabetic = (requireView().findViewById<Spinner>(R.id.spinner_diabetic).selectedItem as ItemAdapter).value
        val cancer = (requireView().findViewById<Spinner>(R.id.spinner_cancer).selectedItem as ItemAdapter).value
        // A missing or mistyped selection ends the method here, before anything is sent.
        val scholarityCode = (requireView().findViewById<Spinner>(R.id.spinner_scholarity).selectedItem as? ScholarityResponse ?: return).codigo
        val ethnicityCode = (requireView().findViewById<Spinner>(R.id.spinner_ethnicity).selectedItem as? EthnicityResponse ?: return).codigo
        // The templates turn each field's Editable into a plain String snapshot of what is
        // currently typed.
        val timeSmoker = "${requireView().findViewById<TextInputEditText>(R.id.et_smoker_how_long).text}"
        val timeHypertensive = "${requireView().findViewById<TextInputEditText>(R.id.et_hypertensive_how_long).text}"
        val timeDiabetic = "${requireView().findViewById<TextInputEditText>(R.id.et_diabetic_how_long).text}"
        val timeCancer = "${requireView().findViewById<TextInputEditText>(R.id.et_cancer_how_long).text}"

        // Arguments are positional, so this order has to match the view model's parameter order.
        // Swapping two durations or two answers would not fail to compile; the values would just
        // be sent in the wrong fields.
        viewModel.continuePersonalData(hasCnh, smoker, hypertensive, diabetic, cancer, scholarityCode, ethnicityCode, timeSmoker, timeHypertensive, timeDiabetic, timeCancer)
    }

    /**
     * Moves on through a global navigation action, leaving this screen.
     */
    override fun showSuccess() {
        findNavController().navigate(R.id.action_global_holderMainFragment2)
    }
}
