/*
 * Runs the first step of a "keep contributing" simulation form. Spinners collect the basic and
 * voluntary contribution percentages and the sporadic contribution months, and text fields collect
 * the expected retirement date, the sporadic amount and the portability amount. initView attaches
 * the fragment to KeepContributingStep01ViewModel and asks for the normal and anticipated eligible
 * dates, which the fragment's view callbacks display. Spinner selections start basic or voluntary
 * contribution calculations whose currency results come back through fetchBasicContribution and
 * fetchVoluntaryContribution. The continue button validates the inputs and passes the parsed
 * values to checkEligibility, and populateRequest sends the same values to completeStep01Form.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.configureDate
import br.com.garderia.configureDateServerFormat
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment
import br.com.garderia.util.CurrencyMask
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.KeepContributingStep01ViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_keep_contributing_step01.*

class KeepContributingStep01Fragment : BenefitSimulatorBaseFragment(), KeepContributingView {
    
    // Injected, and it must be set before onViewCreated runs, because configureBasicContribSpinner
    // reads the stored basic percentage from it.
    @Inject
    lateinit var keepContribViewModel: KeepContributingStep01ViewModel

    private var datePickerDialog: DatePickerDialog? = null

    lateinit var calendar: Calendar
    override fun onResume() {
        super.onResume()
        // The `!!` throws if the base fragment has not set mFirebaseAnalytics by the time the
        // fragment resumes.
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Quero continuar contribuindo",
            this::class.simpleName!!
        )
    }

    override fun initView() {

        val requiredMessage = getString(R.string.valor_monetario_hint)
        // The voluntary value label shows the hint text until a calculation or reset writes a
        // currency value into it.
        tvVoluntaryContribValue.text = requiredMessage
        // The view is attached before the two fetch calls, so the dates they produce can reach
        // this fragment's callbacks.
        keepContribViewModel.attachView(this)
        keepContribViewModel.fetchNormalEligibleDate()
        keepContribViewModel.fetchAnticipatedEligibleDate()
        // The masks reformat the input while the user types, and CurrencyMask.unmask strips that
        // formatting again before the values go to the view model.
        edSporadicContribValue.addTextChangedListener(CurrencyMask(edSporadicContribValue))
        edPortability.addTextChangedListener(CurrencyMask(edPortability))
        edExpectedRetirementDate.addTextChangedListener(MaskUtils.maskData(edExpectedRetirementDate))
        syncFields()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBasicContribSpinner()
        configureVoluntaryContribSpinner()
        configureSporadicContribSpinner()
        configureMessages()
        onContinueButtonClick()
    }

    private fun configureMessages() {
        ivSporadicContributionsInfo.setOnClickListener {
            showMessage(
                R.string.info_dialog_sporadic_contributions_title,
                R.string.info_dialog_sporadic_contributions
            )
        }

        ivBasicContribInfo.setOnClickListener {
            showMessage(
                R.string.contrib_basica, R.string.info_dialog_basic_contrib
            )
        }

        ivVoluntaryContribInfo.setOnClickListener {
            showMessage(
                R.string.contrib_voluntaria,
                R.string.info_dialog_voluntary_contrib
            )
        }
    }

    private fun syncFields() {
        // On API 24 and above, fromHtml takes a mode flag, and older versions use the
        // single-argument form. In both cases the <br> splits each label over two lines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvKeepContribLabelStep01.text =
                Html.fromHtml("Quero Continuar<br>Contribuindo", Html.FROM_HTML_MODE_LEGACY)
            tvBasicContribLabel.text =
                Html.fromHtml("Valor da<br>Cont. Básica", Html.FROM_HTML_MODE_LEGACY)
            tvVoluntaryContribLabel.text =
                Html.fromHtml("Valor da<br>Cont. Voluntária", Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvKeepContribLabelStep01.text = Html.fromHtml("Quero Continuar<br>Contribuindo")
            tvBasicContribLabel.text = Html.fromHtml("Valor da<br>Cont. Básica")
            tvVoluntaryContribLabel.text = Html.fromHtml("Valor da<br>Cont. Voluntária")
        }
    }

    override fun fetchNormalEligibleDate(date: String) {
        // The raw date from the view model is formatted with configureDate before it is shown.
        tvNormalEligible.text = date.configureDate()
    }

    override fun fetchAnticipatedEligibleDate(date: String) {
        tvAnticipatedEligible.text = date.configureDate()
    }

    override fun isFragmentVisible() = isVisible

    private fun configureBasicContribSpinner() {

        // There are twelve options, from 4.5% to 10% in steps of 0.5. unmaskPercent turns each one
        // into its numeric value.
        val list = listOf(
            "4.5%", "5%", "5.5%", "6%", "6.5%", "7%", "7.5%", "8%",
            "8.5%", "9%", "9.5%", "10%"
        )

        val dataAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simulator_spinner,
            list
        )
        spinnerBasicContrib.adapter = dataAdapter

        val fetchBasPercent = keepContribViewModel.fetchBasicContributionPercentage()
        // A stored value of 0.0 counts as no previous choice, so the spinner keeps its default
        // selection. For example, a stored 6.5 matches "6.5%" at index 4.
        if (fetchBasPercent != 0.0) {
            val index = list.indexOfFirst { item ->
                unmaskPercent(item).equals(fetchBasPercent)
            }
            spinnerBasicContrib.setSelection(index)
        }

        spinnerBasicContrib.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                // Any change to the basic percentage resets the voluntary spinner to index 10,
                // "Não vou realizar", and shows 0.0. A voluntary contribution is only accepted
                // while the basic percentage is 10%.
                spinnerVoluntaryContrib.setSelection(10)
                fetchVoluntaryContribution(0.0)
                keepContribViewModel.calculateBasicContribution(unmaskPercent(parent!!.selectedItem.toString()))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun configureVoluntaryContribSpinner() {

        // There are eleven items, and index 10 is the opt-out entry. Every setSelection(10) and
        // position == 10 check in this class depends on that position.
        val list = listOf(
            "1%", "2%", "3%", "4%", "5%", "6%", "7%", "8%",
            "9%", "10%", "Não vou realizar"
        )

        val dataAdapter = ArrayAdapter(requireContext(), R.layout.item_simulator_spinner, list)
        spinnerVoluntaryContrib.adapter = dataAdapter
        spinnerVoluntaryContrib.setSelection(10)

        spinnerVoluntaryContrib.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {

                // Position 10 is the "Não vou realizar" option
                if (position == 10) {
                    fetchVoluntaryContribution(0.0)
                } else {

                    val voluntaryPercent = parent!!.selectedItem.toString()

                    // The voluntary calculation runs only when the basic spinner reads exactly
                    // 10.0. For example, with basic "9.5%" and voluntary "3%", an error is shown
                    // and the voluntary spinner goes back to the opt-out.
                    if ((unmaskPercent(spinnerBasicContrib.selectedItem.toString()) == 10.0)) {
                        keepContribViewModel.calculateVoluntaryContribution(
                            unmaskPercent(voluntaryPercent)
                        )
                    } else {
                        showError(getString(R.string.aviso_contrib_voluntaria_invalida))
                        spinnerVoluntaryContrib.setSelection(10)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun configureSporadicContribSpinner() {

        // Index 0, "Nenhuma", means no sporadic contributions, and unmaskMonth maps it to 0
        // months.
        val list = listOf("Nenhuma", "6 meses", "12 meses")

        val dataAdapter = ArrayAdapter(
            requireContext(), R.layout.item_simulator_spinner, list
        )
        spinnerSporadicContributions.adapter = dataAdapter
        spinnerSporadicContributions.setSelection(0)
        spinnerSporadicContributions.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {

                // The sporadic amount field can be edited only while a month option is chosen.
                if (position != 0) {
                    edSporadicContribValue.isEnabled = true
                } else if (position == 0) {
                    edSporadicContribValue.isEnabled = false
                    // Disabling the field also resets its text to the hint string, and isValid
                    // ignores the field while it is disabled.
                    edSporadicContribValue.setText(R.string.valor_monetario_hint)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun fetchBasicContribution(value: Double) {
        tvBasicContribValue.text = value.getCurrencyFormatDouble()
    }

    override fun fetchVoluntaryContribution(value: Double) {
        tvVoluntaryContribValue.text = value.getCurrencyFormatDouble()
    }

    override fun showNotEligibleMessage(message: String) {
        val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
        // The safe call skips the background styling when the toast has no view.
        val view = toast.view
        view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun showKeepContributingStep02() {
        findNavController().navigate(R.id.action_keepContributingStep02Fragment)
    }

    private fun onContinueButtonClick() {
        // The view model is called only when isValid passes. Here the sporadic amount is passed
        // before the portability amount, while populateRequest passes them the other way round.
        btnStep01Continue.setOnClickListener {
            if (isValid()) {
                keepContribViewModel.checkEligibility(
                    unmaskPercent(spinnerBasicContrib.selectedItem.toString()),
                    unmaskPercent(spinnerVoluntaryContrib.selectedItem.toString()),
                    edExpectedRetirementDate.text.toString().configureDateServerFormat(),
                    CurrencyMask.unmask(edSporadicContribValue.text.toString()),
                    CurrencyMask.unmask(edPortability.text.toString()),
                    unmaskMonth(spinnerSporadicContributions.selectedItem.toString())
                )
            }
        }
    }

    // Both checks always run, so every missing field shows its own error before the method returns
    // false.
    private fun isValid(): Boolean {

        var isValid = true

        val dateInput = edExpectedRetirementDate.text.toString().configureDateServerFormat()

        // A converted date of "-" is treated as no usable retirement date.
        if (dateInput == "-") {
            showError(getString(R.string.aviso_preencha_data_prevista_aposentadoria))
            isValid = false
        }

        // The sporadic amount is required only while its field is enabled, that is, while a month
        // option other than "Nenhuma" is chosen.
        if (edSporadicContribValue.isEnabled && edSporadicContribValue.text.toString() == "") {
            showError(getString(R.string.aviso_preencha_contrib_esporadica))
            isValid = false
        }

        return isValid
    }

    // The text before the first "%" is parsed, so "5.5%" gives 5.5. Text without "%", such as "Não
    // vou realizar", gives 0.0, so the voluntary opt-out reaches the view model as 0.
    private fun unmaskPercent(value: String): Double {
        var percentage = 0.0

        if (value.contains("%")) {
            val number = value.split("%")[0]
            percentage = number.trim().toDouble()
        }
        return percentage
    }

    // The number before " meses" is parsed, so "12 meses" gives 12 and "6 meses" gives 6.
    // "Nenhuma" has no "meses" and gives 0.
    private fun unmaskMonth(value: String): Int {
        var months = 0
        if (value.contains("meses")) {
            val number = value.split(" meses")[0]
            months = number.trim().toInt()
        }
        return months

    }

    // This is the layout the base fragment inflates for this step.
    override fun getLayouteResID() = R.layout.fragment_keep_contributing_step01

    override fun populateRequest() {
        // This collects the current spinner and field values with the same parsing as the continue
        // button, so it also sends 0.0 for the voluntary opt-out and 0 months for "Nenhuma".
        keepContribViewModel.completeStep01Form(
            unmaskPercent(spinnerBasicContrib.selectedItem.toString()),
            unmaskPercent(spinnerVoluntaryContrib.selectedItem.toString()),
            edExpectedRetirementDate.text.toString().configureDateServerFormat(),
            CurrencyMask.unmask(edPortability.text.toString()),
            CurrencyMask.unmask(edSporadicContribValue.text.toString()),
            unmaskMonth(spinnerSporadicContributions.selectedItem.toString())
        )
    }
}
