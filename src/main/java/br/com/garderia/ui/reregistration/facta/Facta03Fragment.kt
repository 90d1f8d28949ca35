/*
 * Shows three spinners for questions 4, 5 and 6, fills them with options and saved answers pushed
 * back through Facta03View, and sends the chosen values to the view model. initView attaches the
 * fragment to the view model. It builds the empty adapters, then asks for the question lists and
 * the user's stored data. The adapters must exist before those fetches, since the callbacks write
 * into them. The continue button collects the three selected values in order and hands them to
 * continueFacta. Moving on to the next screen happens only through showFacta04Fragment.
 */
package br.com.garderia.ui.reregistration.facta

import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.Facta03ViewModel
import javax.inject.Inject

class Facta03Fragment : ReregistrationBaseFragment(), Facta03View {

    @Inject
    lateinit var viewModel: Facta03ViewModel

    /**
     * Each adapter starts empty in configureFactaSpinners and gets its options only through the
     * matching setupFacta call.
     */
    lateinit var factaQuestion4Adapter: ReregistrationAdapter
    lateinit var factaQuestion5Adapter: ReregistrationAdapter
    lateinit var factaQuestion6Adapter: ReregistrationAdapter

    override fun getLayouteResID(): Int = R.layout.fragment_facta03

    override fun initView() {
        viewModel.attachView(this)

        // This has to run before the two fetch calls, because setupFacta and setFacta read these
        // lateinit adapters.
        configureFactaSpinners()

        viewModel.fetchQuestions()
        viewModel.fetchUserFactaData()

        // The click listener only gathers the current selections, and the view model decides what
        // happens next.
        view!!.also {
            it.findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
                continueFacta()
            }
        }

        configureProgressBar(60)
    }

    private fun configureFactaSpinners() {
        factaQuestion4Adapter =
            ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_4)
            spinner.adapter = factaQuestion4Adapter
        }

        factaQuestion5Adapter =
            ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_5)
            spinner.adapter = factaQuestion5Adapter
        }

        factaQuestion6Adapter =
            ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_6)
            spinner.adapter = factaQuestion6Adapter
        }
    }

    /**
     * Options are appended to the existing items rather than replacing them, so each call adds to
     * what the spinner already lists.
     */
    override fun setupFacta4(factaList: ArrayList<ItemAdapter>) {
        factaQuestion4Adapter.items.addAll(factaList)
        factaQuestion4Adapter.notifyDataSetChanged()
    }

    /**
     * The position comes from the adapter's current items, so this only finds the answer once
     * setupFacta4 has loaded the list.
     */
    override fun setFacta4(facta: String) {
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_4)
            spinner.setSelection(factaQuestion4Adapter.getPosition(facta))
        }
    }

    override fun setupFacta5(factaList: ArrayList<ItemAdapter>) {
        factaQuestion5Adapter.items.addAll(factaList)
        factaQuestion5Adapter.notifyDataSetChanged()
    }

    override fun setFacta5(facta: String) {
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_5)
            spinner.setSelection(factaQuestion5Adapter.getPosition(facta))
        }
    }

    override fun setupFacta6(factaList: ArrayList<ItemAdapter>) {
        factaQuestion6Adapter.items.addAll(factaList)
        factaQuestion6Adapter.notifyDataSetChanged()
    }

    override fun setFacta6(facta: String) {
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_6)
            spinner.setSelection(factaQuestion6Adapter.getPosition(facta))
        }
    }

    /**
     * Reads the value property of each spinner's selected ItemAdapter, not its position, and
     * passes the answers in question order 4, 5, 6.
     */
    private fun continueFacta() {
        var facta4Answer = ""
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_4)
            facta4Answer = (spinner.selectedItem as ItemAdapter).value
        }

        var facta5Answer = ""
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_5)
            facta5Answer = (spinner.selectedItem as ItemAdapter).value
        }

        var facta6Answer = ""
        view!!.also {
            val spinner = it.findViewById<Spinner>(R.id.spinner_facta_question_6)
            facta6Answer = (spinner.selectedItem as ItemAdapter).value
        }

        viewModel.continueFacta(facta4Answer, facta5Answer, facta6Answer)
    }

    /**
     * Uses the navigation action that leads to the next FACTA screen.
     */
    override fun showFacta04Fragment() = findNavController().navigate(R.id.action_to_facta04Fragment)
}
