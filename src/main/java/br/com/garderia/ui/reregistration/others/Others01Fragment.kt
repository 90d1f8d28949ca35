/*
 * First step of the others reregistration flow: it shows fragment_others01, sets the progress bar
 * to 50, and its start button navigates to Others02Fragment.
 */
package br.com.garderia.ui.reregistration.others

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment

class Others01Fragment: ReregistrationBaseFragment() {
    override fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            findNavController().navigate(
                R.id.action_to_others02Fragment
            )
        }
        configureProgressBar(50)
    }

    override fun getLayouteResID(): Int {
        return R.layout.fragment_others01
    }
}
