/*
 * Shows a procuration date fetched through ProcuratorViewModel and sends the user on to the holder
 * main screen. The fragment attaches itself as the ProcuratorView, starts the fetch with the id
 * from sharedPreferencesService.getIdFrg(), and fills the date field whenever setProcuration is
 * called.
 */
package br.com.garderia.ui.reregistration.procurator

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ProcuratorViewModel
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class ProcuratorFragment : ReregistrationBaseFragment(), ProcuratorView {
    @Inject
    lateinit var viewModel: ProcuratorViewModel

    override fun initView() {
        // The view is attached before the fetch, so any ProcuratorView callback the fetch makes
        // has this fragment to reach.
        viewModel.attachView(this)
        viewModel.fetchUserPersonalData(sharedPreferencesService.getIdFrg())

        requireView().findViewById<AppCompatButton>(R.id.btn_start_reregistration).setOnClickListener {
            findNavController().navigate(R.id.action_to_holderMainFragment)
        }
    }

    override fun setProcuration(procurationDate: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_procuration_date).setText(procurationDate)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_procurator
}
