/*
 * Entry screen for proof of life. It attaches itself to the injected view model and starts
 * fetchProofLife. It then reacts to the view model's callbacks by toggling the progress bar, or by
 * navigating to either the start of the flow or the message screen.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ProofLifeViewModel
import javax.inject.Inject

class ProofLifeFragment :
        ReregistrationBaseFragment(),
        ProofLifeView {

    @Inject
    lateinit var viewModel: ProofLifeViewModel

    override fun initView() {
        // Attaching before fetching gives any callback the fetch triggers a view to reach.
        viewModel.attachView(this)
        viewModel.fetchProofLife()
    }

    override fun getLayouteResID() = R.layout.fragment_proof_life

    /**
     * The safe call makes this a no-op if the layout has no progress view, but requireView still
     * throws once the fragment's view is gone.
     */
    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun showProofLifeMessage() {
        findNavController().navigate(R.id.action_to_proofLifeMessageFragment)
    }

    override fun showProofLifeStart() {
        findNavController().navigate(R.id.action_to_proofLife01Fragment)
    }

}
