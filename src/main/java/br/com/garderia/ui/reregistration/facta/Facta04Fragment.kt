/*
 * Drives the fourth FACTA reregistration screen, which has one spinner for each of questions 7, 8
 * and 9, each backed by its own adapter. The view model is attached first. It then fills the
 * option lists through the setupFacta methods and preselects saved answers through the setFacta
 * methods. The button reads the three selected values and hands them to the view model, and
 * showFacta05Fragment moves on to the next step.
 */
package br.com.garderia.ui.reregistration.facta

import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.Facta04ViewModel
import javax.inject.Inject

class Facta04Fragment :
    ReregistrationBaseFragment(),
    Facta04View {

    @Inject
    lateinit var viewModel: Facta04ViewModel

    /**
     * Each adapter starts empty in configureFactaSpinners and is filled later, so it must exist
     * before any setup or set method runs.
     */
    lateinit var factaQuestion7Adapter: ReregistrationAdapter
    lateinit var factaQuestion8Adapter: ReregistrationAdapter
    lateinit var factaQuestion9Adapter: ReregistrationAdapter

    override fun getLayouteResID() = R.layout.fragment_facta04

    /**
     * Adapters are created before the fetches because fetched data is delivered straight into
     * them, and question lists are requested before saved answers so there is something to select.
     */
    override fun initView() {
        viewModel.attachView(this)
        configureFactaSpinners()
        viewModel.fetchQuestions()
        viewModel.fetchUserFactaData()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueFacta()
        }
        configureProgressBar(80)
    }

    private fun configureFactaSpinners() {
        factaQuestion7Adapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_7).adapter = factaQuestion7Adapter
        factaQuestion8Adapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_8).adapter = factaQuestion8Adapter
        factaQuestion9Adapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_9).adapter = factaQuestion9Adapter
    }

    /**
     * Appends to the current items instead of replacing them, so a second call for the same
     * question duplicates its options.
     */
    override fun setupFacta7(factaList: ArrayList<ItemAdapter>) {
        factaQuestion7Adapter.items.addAll(factaList)
        factaQuestion7Adapter.notifyDataSetChanged()
    }

    /**
     * The position comes from the adapter's getPosition on the given string, so the selection
     * depends on the options already added by setupFacta7.
     */
    override fun setFacta7(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_7).setSelection(factaQuestion7Adapter.getPosition(facta))
    }

    override fun setupFacta8(factaList: ArrayList<ItemAdapter>) {
        factaQuestion8Adapter.items.addAll(factaList)
        factaQuestion8Adapter.notifyDataSetChanged()
    }

    override fun setFacta8(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_8).setSelection(factaQuestion8Adapter.getPosition(facta))
    }

    override fun setupFacta9(factaList: ArrayList<ItemAdapter>) {
        factaQuestion9Adapter.items.addAll(factaList)
        factaQuestion9Adapter.notifyDataSetChanged()
    }

    override fun setFacta9(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_9).setSelection(factaQuestion9Adapter.getPosition(facta))
    }

    private fun continueFacta() {
        // Each spinner needs a selected ItemAdapter here, and that item's value field is what gets
        // sent.
        val facta7 = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_7).selectedItem as ItemAdapter).value
        val facta8 = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_8).selectedItem as ItemAdapter).value
        val facta9 = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_9).selectedItem as ItemAdapter).value

        viewModel.continueFacta(facta7, facta8, facta9)
    }

    /**
     * Navigation goes through the navigation graph action rather than a direct fragment
     * transaction.
     */
    override fun showFacta05Fragment() {
        findNavController().navigate(R.id.action_to_facta05Fragment)
    }
}
