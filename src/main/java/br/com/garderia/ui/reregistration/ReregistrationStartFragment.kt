/*
 * Welcome screen. initView fills tv_welcome from a format string taking the stored user name, and
 * tapping the start button navigates along action_participantFragment. It also makes back close
 * the activity and uses no view model.
 */
package br.com.garderia.ui.reregistration

import androidx.navigation.fragment.findNavController

import br.com.garderia.R

import kotlinx.android.synthetic.main.fragment_reregistration_start.view.*

class ReregistrationStartFragment : ReregistrationBaseFragment() {

    override fun getLayouteResID(): Int = R.layout.fragment_reregistration_start

    override fun initView() {
        requireView().tv_welcome.text = getString(R.string.reregistration_welcome_text, sharedPreferencesService.getUserName())
        requireView().btn_start_reregistration.setOnClickListener {
            findNavController().navigate(R.id.action_participantFragment)
        }
        configureOnBackPressed()
    }

}
