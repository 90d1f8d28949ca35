/*
 * Drives the second personal-data step of reregistration, with spinners for nationality, UF of
 * birth and birthplace plus a free-text birthplace field. Each spinner starts with an empty
 * adapter, and the view model fills it through the PersonalData02View callbacks. Choosing a
 * nationality asks the view model for UFs, and choosing a UF asks it for birthplaces, so the lists
 * load as a chain. The view model can also preselect saved values and swap the birthplace input
 * between spinner and text field. The continue button gathers all four values and hands them to
 * the view model.
 */
package br.com.garderia.ui.reregistration.personalData

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.PersonalData02ViewModel
import br.com.garderia.vo.reregistration.NacionalityResponse
import br.com.garderia.vo.reregistration.NaturalnessResponse
import br.com.garderia.vo.reregistration.UfResponse

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

class PersonalData02Fragment : ReregistrationBaseFragment(), PersonalData02View {

    @Inject
    lateinit var viewModel: PersonalData02ViewModel

    /**
     * All three adapters are lateinit and built in initView before any fetch, so a setup callback
     * that arrived before initView would throw UninitializedPropertyAccessException.
     */
    lateinit var nacionalityAdapter: NacionalityAdapter
    lateinit var naturalnessAdapter: NaturalnessAdapter
    lateinit var naturalnessUfAdapter: UfAdapter

    override fun initView() {
        // The fragment is handed to the view model before any other call on it, including the
        // fetch below.
        viewModel.attachView(this)

        viewModel.configureStatus()
        configureNacionalitySpinner()
        configureNaturalnessSpinner()
        configureNaturalnessUfSpinner()

        // This runs only after the three adapters exist, because the setup callbacks write
        // straight into their item lists.
        viewModel.fetchNacionality()

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            continuePersonalData()
        }

        configureProgressBar(1 * 40)
    }

    private fun configureNaturalnessUfSpinner() {
        naturalnessUfAdapter = UfAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).adapter = naturalnessUfAdapter

        val spinnerNaturalnessUF = requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf)
        spinnerNaturalnessUF.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Fires whenever the UF selection changes, including after a list refill or a
            // setSelection call. The selected UF's sigla is the key for the birthplace lookup, and
            // the cast expects this spinner to hold only UfResponse items.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val uf = parent?.selectedItem as UfResponse
                viewModel.fetchNaturalness(uf.sigla)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun configureNaturalnessSpinner() {
        naturalnessAdapter = NaturalnessAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_naturalness).adapter = naturalnessAdapter
    }

    private fun configureNacionalitySpinner() {
        nacionalityAdapter = NacionalityAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_nacionality).adapter = nacionalityAdapter

        val spinnerNacionality = requireView().findViewById<Spinner>(R.id.spinner_nacionality)
        spinnerNacionality.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // The whole NacionalityResponse is passed on, not just one of its fields.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val nacionality = parent?.selectedItem as NacionalityResponse
                viewModel.fetchNaturalnessUf(nacionality)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun getLayouteResID() = R.layout.fragment_personal_data02

    override fun setupNacionality(nacionalityList: ArrayList<NacionalityResponse>) {
        // Clearing before adding keeps a repeated fetch from duplicating entries, and
        // notifyDataSetChanged makes the spinner redraw with the new list.
        nacionalityAdapter.items.clear()
        nacionalityAdapter.items.addAll(nacionalityList)
        nacionalityAdapter.notifyDataSetChanged()
    }

    override fun setupNaturalnessUf(naturalnessUfList: ArrayList<UfResponse>) {
        naturalnessUfAdapter.items.clear()
        naturalnessUfAdapter.items.addAll(naturalnessUfList)
        naturalnessUfAdapter.notifyDataSetChanged()
    }

    override fun setupNaturalness(naturalnessList: ArrayList<NaturalnessResponse>) {
        naturalnessAdapter.items.clear()
        naturalnessAdapter.items.addAll(naturalnessList)
        naturalnessAdapter.notifyDataSetChanged()
    }

    override fun setUserNacionality(nacionality: String) {
        // The saved value arrives as a String and is turned into an index through the adapter's
        // getPosition, then the spinner jumps to it.
        val position = nacionalityAdapter.getPosition(nacionality)
        requireView().findViewById<Spinner>(R.id.spinner_nacionality).setSelection(position)
    }

    override fun setUserNaturalnessUf(naturalnessUf: String) {
        val position = naturalnessUfAdapter.getPosition(naturalnessUf)
        requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).setSelection(position)
    }

    override fun configureNaturalnessToTextView() {
        requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).isEnabled = false
        // INVISIBLE rather than GONE keeps the hidden block's space, so the layout does not shift
        // when the two birthplace modes swap.
        requireView().findViewById<ConstraintLayout>(R.id.cl_naturalness).visibility = View.INVISIBLE
        requireView().findViewById<TextInputLayout>(R.id.til_external_naturalness).visibility = View.VISIBLE
    }

    override fun configureNaturalnessToSpinner() {
        // Resets the UF spinner to its first entry. If that changes the selection, the UF listener
        // fires and loads birthplaces for that first UF.
        requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).setSelection(0)
        requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).isEnabled = true
        requireView().findViewById<ConstraintLayout>(R.id.cl_naturalness).visibility = View.VISIBLE
        requireView().findViewById<TextInputLayout>(R.id.til_external_naturalness).visibility = View.INVISIBLE
    }

    override fun setUserNaturalness(naturalness: String) {
        val position = naturalnessAdapter.getPosition(naturalness)
        requireView().findViewById<Spinner>(R.id.spinner_naturalness).setSelection(position)
    }

    override fun setUserNaturalnessExternal(naturalnessExternal: String) {
        requireView()
            .findViewById<TextInputEditText>(R.id.et_external_naturalness)
            .setText(naturalnessExternal)
    }

    /**
     * Each selectedItem is cast with a safe cast, so tapping continue while a spinner is still
     * empty (its list not yet loaded) sends blanks instead of throwing.
     */
    private fun continuePersonalData() {
        val nacionality = requireView().findViewById<Spinner>(R.id.spinner_nacionality).selectedItem as? NacionalityResponse
        val naturalnessUF = requireView().findViewById<Spinner>(R.id.spinner_naturalness_uf).selectedItem as? UfResponse
        val naturalnessSpinner = requireView().findViewById<Spinner>(R.id.spinner_naturalness).selectedItem as? NaturalnessResponse
        val naturalnessExternal = requireView()
            .findViewById<TextInputEditText>(R.id.et_external_naturalness)

        // All four values are sent whichever birthplace mode is visible, so the text field's
        // content goes along even while hidden. For example, if the nationality list has not
        // loaded yet, selectedItem is null and pais is sent as "".
        viewModel.continuePersonalData(
            nacionality?.pais ?: "",
            naturalnessUF?.sigla ?: "",
            naturalnessSpinner?.naturalidade ?: "",
            naturalnessExternal.text.toString()
        )
    }

    override fun showPersonalData03() {
        // Runs only when the view model calls it and moves to the next step through the nav graph
        // action.
        findNavController().navigate(R.id.action_to_personalData03Fragment)
    }
}
