/*
 * Edits the identidadeRG, orgaoExpedidorRG and dataExpedicaoRG fields and an issuing state in one
 * re-registration step. initView hands the fragment to the view model as its PersonalData03View,
 * builds an empty state spinner and then requests saved data and the state list. Results come back
 * through setUserPersonalData, setupDispatcherUf and setDispatcherUf. The continue button passes
 * the fields to the view model's continuePersonalData, and showPersonalData04 moves to the next
 * screen.
 */
package br.com.garderia.ui.reregistration.personalData

import androidx.navigation.fragment.findNavController
import br.com.garderia.DateAndHourFormat
import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.reregistration.PersonalData03ViewModel
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.UfResponse
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_personal_data03.*

class PersonalData03Fragment : ReregistrationBaseFragment(), PersonalData03View {

	override fun getLayouteResID(): Int {
		return R.layout.fragment_personal_data03
	}

	@Inject
	lateinit var viewModel: PersonalData03ViewModel
	lateinit var dispatcherUfAdapter: UfAdapter
	var firstTime = true


	// The spinner adapter is built before the fetch calls because the setup and selection
	// callbacks read the lateinit adapter, and reading it before assignment throws.
	override fun initView() {
		viewModel.attachView(this)
		viewModel.configureStatus()

		configureDispatcherUFSpinner()

		viewModel.fetchUserPersonalData()
		viewModel.fetchUf()

		et_emission.addTextChangedListener(MaskUtils.maskData(et_emission))

		btn_start_reregistration.setOnClickListener {
			continuePersonalData()
		}

		// This step passes 60, and the following step passes 80.
		configureProgressBar(60)

	}

	private fun configureDispatcherUFSpinner(){

		dispatcherUfAdapter = UfAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
		spinner_dispatcher_uf.adapter = dispatcherUfAdapter
	}

	// Refills the adapter's own list in place, so a repeated call replaces the states instead of
	// appending them, and the spinner keeps the same adapter.
	override fun setupDispatcherUf(ufList: ArrayList<UfResponse>) {
		dispatcherUfAdapter.items.clear()
		dispatcherUfAdapter.items.addAll(ufList)
		dispatcherUfAdapter.notifyDataSetChanged()
	}

	override fun setDispatcherUf(uf: String) {
		spinner_dispatcher_uf.setSelection(dispatcherUfAdapter.getPosition(uf))
	}

	override fun setUserPersonalData(response: PersonalData) {
		et_number.setText(response.identidadeRG)
		et_dispatcher.setText(response.orgaoExpedidorRG)
		// A null issue date leaves the field as it was. Otherwise the date is converted from
		// serverFormatLong to dateFormat, the reverse of continuePersonalData.
		response.dataExpedicaoRG?.let {
			et_emission.setText(
				formatServerDate(
					DateAndHourFormat.serverFormatLong,
					DateAndHourFormat.dateFormat,
					it
				)
			)
		}
	}


	override fun showPersonalData04() {
		findNavController().navigate(R.id.action_to_personalData04Fragment)
	}

	private fun continuePersonalData() {
		val rg = et_number.text.toString()
		val dispatcherRG = et_dispatcher.text.toString()
		// An empty date field is sent as an empty string without being passed to formatServerDate.
		val emission = if (et_emission.text.toString().isNotEmpty()) formatServerDate(
			DateAndHourFormat.dateFormat,
			DateAndHourFormat.serverFormatLong,
			et_emission.text.toString()
		) else ""

		// While the spinner is empty, selectedItem is null and nothing is sent; the user cannot
		// continue until fetchUf has filled the list.
		val uf = spinner_dispatcher_uf.selectedItem as? UfResponse ?: return

		viewModel.continuePersonalData(rg, dispatcherRG, emission, uf.sigla)
	}
}
