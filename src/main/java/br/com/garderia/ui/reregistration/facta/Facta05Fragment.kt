/*
 * Runs the FACTA step with two dropdown questions (10 and 11) and a NIF text field, acting as the
 * view for an injected view model. initView registers the fragment with the view model and creates
 * empty spinner adapters before asking it to fetch the questions and the user's saved answers.
 * Those results come back through setupFacta10/11, which fill the lists, and setFacta10/11 and
 * setNif, which restore the saved values. The continue button collects the selected values and the
 * NIF and passes them to the view model, and showSuccess navigates away.
 */
package br.com.garderia.ui.reregistration.facta

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.Facta05ViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import javax.inject.Inject

class Facta05Fragment : ReregistrationBaseFragment(), Facta05View {

    @Inject lateinit var viewModel: Facta05ViewModel
    /**
     * Stays uninitialized until configureFactaSpinners runs, so setupFacta10 and setFacta10 must
     * not be called before initView has built it.
     */
    lateinit var factaQuestion10Adapter : ReregistrationAdapter
    lateinit var factaQuestion11Adapter : ReregistrationAdapter

    override fun getLayouteResID() = R.layout.fragment_facta05

    override fun initView() {
        // Runs first so that every callback triggered by the fetches below reaches this fragment.
        viewModel.attachView(this)
        // Must come before the fetches, because their results are written into these adapters.
        configureFactaSpinners()
        viewModel.fetchQuestions()
        viewModel.fetchUserFactaData()
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueFacta()
        }
        configureProgressBar(100)
    }

    private fun configureFactaSpinners() {
        val context = requireContext()
        var botListAdapter = ArrayList<ItemAdapter>()
        // The adapter starts with an empty list and is only filled later by setupFacta10 once the
        // questions arrive.
        factaQuestion10Adapter = ReregistrationAdapter(context, R.layout.item_spinner_reregistration, botListAdapter)
        requireView().findViewById<android.widget.Spinner>(R.id.spinner_facta_question_10).apply {
            adapter = factaQuestion10Adapter
        }

        val context2 = requireContext()
        var botListAdapter2 = ArrayList<ItemAdapter>()
        factaQuestion11Adapter = ReregistrationAdapter(context2, R.layout.item_spinner_reregistration, botListAdapter2)
        requireView().findViewById<android.widget.Spinner>(R.id.spinner_facta_question_11).apply {
            adapter = factaQuestion11Adapter
        }
        requireView().findViewById<android.widget.Spinner>(R.id.spinner_facta_question_11)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // The NIF field is only shown when question 11 has an answer other than "N"
            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, pos: Int, id: Long) {
                // Assumes a selection exists: a null adapter view or a null selected item makes
                // this cast throw.
                val item = adapterView?.selectedItem as ItemAdapter
                if (item.value == "N" || item.value == "") {
                    requireView().findViewById<TextInputLayout>(R.id.til_nif).visibility = View.INVISIBLE
                    // Clearing the text stops a hidden field from carrying an old NIF into
                    // continueFacta.
                    requireView().findViewById<TextInputEditText>(R.id.et_nif).setText("")
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.til_nif).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupFacta10(factaList: ArrayList<ItemAdapter>) {
        // Appends rather than replaces, so a second call would list every option twice.
        // notifyDataSetChanged then redraws the spinner.
        factaQuestion10Adapter.items.addAll(factaList)
        factaQuestion10Adapter.notifyDataSetChanged()
    }

    override fun setFacta10(facta: String) {
        // Finds the saved answer by searching the adapter's list, so it only works once
        // setupFacta10 has filled that list.
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_10).setSelection(factaQuestion10Adapter.getPosition(facta))
    }

    override fun setupFacta11(factaList: ArrayList<ItemAdapter>) {
        factaQuestion11Adapter.items.addAll(factaList)
        factaQuestion11Adapter.notifyDataSetChanged()
    }

    override fun setFacta11(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_11).setSelection(factaQuestion11Adapter.getPosition(facta))
    }

    private fun continueFacta() {
        // Sends the answer's value, not its label. The cast requires both spinners to have a
        // selected item.
        val q10 = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_10).selectedItem as ItemAdapter).value
        val q11 = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_11).selectedItem as ItemAdapter).value
        // Is empty whenever question 11 is blank or "N", because the selection listener clears the
        // field in that case.
        val nif = requireView().findViewById<TextInputEditText>(R.id.et_nif).text.toString()
        viewModel.continueFacta(q10, q11, nif)

    }
    override fun showSuccess() {
        // Is called only when the view model reports that the answers were accepted.
        findNavController().navigate(R.id.action_global_holderMainFragment3)
    }

    override fun setNif(nif: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_nif).setText(nif)
    }
}
