/*
 * Opening screen of the proof-of-life flow: it sets the toolbar title, wires back handling and
 * starts the flow when the button is pressed.
 */
package br.com.garderia.ui.reregistration.proofLife

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment

class ProofLife01Fragment : ReregistrationBaseFragment() {
    override fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            findNavController().navigate(R.id.action_to_proofLifeFaceFragment)
        }

        // The title lives in the host activity's toolbar, not in this fragment's layout, so it is
        // looked up on reregistrationActivity.
        reregistrationActivity.findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.tv_proof_of_life_label)
        configureOnBackPressed()
    }

    override fun getLayouteResID(): Int = R.layout.fragment_proof_life01
}
