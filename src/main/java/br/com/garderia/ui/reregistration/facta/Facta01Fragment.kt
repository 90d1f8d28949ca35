/*
 * Opening step of the Facta reregistration flow: the start button navigates to the second step,
 * and initView passes 20 to configureProgressBar.
 */
package br.com.garderia.ui.reregistration.facta

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment

class Facta01Fragment: ReregistrationBaseFragment() {

    override fun getLayouteResID() = R.layout.fragment_facta01

    override fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            findNavController().navigate(R.id.action_to_facta02Fragment)
        }

        // The next step, Facta02Fragment, passes 40.
        configureProgressBar(20)
    }
}
