/*
 * Shows the PPE question as a spinner and submits the chosen answer. initView attaches the
 * fragment to the injected view model and installs an empty adapter first. Only then does it
 * request the answer options and the user's stored answer, so setupPPE and setPPE find an adapter
 * in place. The finish button sends the selected item's value, and showSuccess leaves the flow
 * through a global navigation action.
 */
package br.com.garderia.ui.reregistration.ppe

import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.viewmodel.reregistration.PPEViewModel

import javax.inject.Inject

class PPEFragment : ReregistrationBaseFragment(), PPEView {

    @Inject
    lateinit var viewModel: PPEViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_ppe

    /**
     * Starts empty in configurePPESpinner and is filled later by setupPPE.
     */
    lateinit var ppeAdapter: ReregistrationAdapter

    override fun initView() {
        viewModel.attachView(this)
        configurePPESpinner()
        viewModel.fetchPPE()
        // Loads the user's stored answer for the id kept in sharedPreferencesService.
        viewModel.fetchUserPPEData(sharedPreferencesService.getIdFrg())

        requireView().findViewById<AppCompatButton>(R.id.btn_finish_reregistration).setOnClickListener { finishPPEReregistration() }

        configureProgressBar(100)
    }

    private fun configurePPESpinner() {
        ppeAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, arrayListOf())
        requireView().findViewById<Spinner>(R.id.spinner_ppe_question).adapter = ppeAdapter
    }

    override fun setupPPE(ppeList: ArrayList<ItemAdapter>) {
        // Appends to the current items, so each call adds the list again instead of replacing it.
        ppeAdapter.items.addAll(ppeList)
        ppeAdapter.notifyDataSetChanged()
    }

    override fun setPPE(ppe: String) {
        requireView().findViewById<Spinner>(R.id.spinner_ppe_question).setSelection(ppeAdapter.getPosition(ppe))
    }

    override fun showSuccess() {
        findNavController().navigate(R.id.action_global_holderMainFragment5)
    }

    private fun finishPPEReregistration() {
        requireView().findViewById<Spinner>(R.id.spinner_ppe_question).apply {
            val item = ppeAdapter.getItem(selectedItemPosition)
            // If the selected item or its value is null, nothing is submitted.
            item?.value?.let {
                viewModel.finishPPEReregistration(it)
            }
        }
    }
}
