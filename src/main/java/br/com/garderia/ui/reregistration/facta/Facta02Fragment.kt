/*
 * Second step of the Facta reregistration flow, with three question spinners. The injected view
 * model fills them and preselects the user's stored answers through the Facta02View callbacks.
 * initView attaches the view before any fetch, so the callbacks have a target. It also builds
 * empty adapters before fetching, so the setupFacta calls have lists to add to. On a button press
 * the selected values go to the view model, and this fragment moves on only when
 * showFacta03Fragment is called.
 */
package br.com.garderia.ui.reregistration.facta

import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.Facta02ViewModel

import javax.inject.Inject

class Facta02Fragment: ReregistrationBaseFragment(),
    Facta02View {

    @Inject
    lateinit var viewModel: Facta02ViewModel

    /**
     * All three are created in configureFactaSpinners, and using one earlier throws
     * UninitializedPropertyAccessException. They are kept as fields so setupFacta1-3 can add items
     * after each adapter is bound to its spinner.
     */
    lateinit var factaQuestion1Adapter: ReregistrationAdapter
    lateinit var factaQuestion2Adapter: ReregistrationAdapter
    lateinit var factaQuestion3Adapter: ReregistrationAdapter

    override fun getLayouteResID() = R.layout.fragment_facta02

    override fun initView() {
        viewModel.attachView(this)

        configureFactaSpinners()

        // Questions are requested before the saved answers, but the setFacta lookups only find a
        // match once the matching setupFacta call has filled that adapter.
        viewModel.fetchQuestions()
        viewModel.fetchUserFactaData()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continueFacta()
        }

        configureProgressBar(40)
    }

    private fun configureFactaSpinners() {
        factaQuestion1Adapter = ReregistrationAdapter(
            requireContext(),
            R.layout.item_spinner_reregistration,
            ArrayList<ItemAdapter>()
        )
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_1).adapter = factaQuestion1Adapter

        factaQuestion2Adapter = ReregistrationAdapter(
            requireContext(),
            R.layout.item_spinner_reregistration,
            ArrayList<ItemAdapter>()
        )
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_2).adapter = factaQuestion2Adapter

        factaQuestion3Adapter = ReregistrationAdapter(
            requireContext(),
            R.layout.item_spinner_reregistration,
            ArrayList<ItemAdapter>()
        )
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_3).adapter = factaQuestion3Adapter
    }

    override fun setupFacta1(factaList: ArrayList<ItemAdapter>) {
        // This appends to what the adapter already holds, so a second call lists each option
        // twice. notifyDataSetChanged makes the spinner redraw with the new items.
        factaQuestion1Adapter.items.addAll(factaList)
        factaQuestion1Adapter.notifyDataSetChanged()
    }

    override fun setFacta1(facta: String) {
        // The position comes from the adapter's getPosition with the stored answer text, so it
        // depends on setupFacta1 having run first; the same holds for setFacta2 and setFacta3.
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_1).setSelection(
            factaQuestion1Adapter.getPosition(facta)
        )
    }

    override fun setupFacta2(factaList: ArrayList<ItemAdapter>) {
        factaQuestion2Adapter.items.addAll(factaList)
        factaQuestion2Adapter.notifyDataSetChanged()
    }

    override fun setFacta2(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_2).setSelection(
            factaQuestion2Adapter.getPosition(facta)
        )
    }

    override fun setupFacta3(factaList: ArrayList<ItemAdapter>) {
        factaQuestion3Adapter.items.addAll(factaList)
        factaQuestion3Adapter.notifyDataSetChanged()
    }

    override fun setFacta3(facta: String) {
        requireView().findViewById<Spinner>(R.id.spinner_facta_question_3).setSelection(
            factaQuestion3Adapter.getPosition(facta)
        )
    }

    private fun continueFacta() {
        // selectedItem is cast straight to ItemAdapter; with an empty list it is null, so the press
        // is ignored until the questions are loaded.
        val firstQuestionValue = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_1).selectedItem ?: return).let {
            (it as ItemAdapter).value
        }
        val secondQuestionValue = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_2).selectedItem ?: return).let {
            (it as ItemAdapter).value
        }
        val thirdQuestionValue = (requireView().findViewById<Spinner>(R.id.spinner_facta_question_3).selectedItem ?: return).let {
            (it as ItemAdapter).value
        }

        // The values are passed in question order (1, 2, 3), and this fragment does not navigate
        // here itself.
        viewModel.continueFacta(
            firstQuestionValue,
            secondQuestionValue,
            thirdQuestionValue
        )
    }

    /**
     * This is the only path to the third step in this fragment, and it is reached through
     * Facta02View rather than from the button directly.
     */
    override fun showFacta03Fragment() {
        findNavController().navigate(R.id.action_to_facta03Fragment)
    }
}
