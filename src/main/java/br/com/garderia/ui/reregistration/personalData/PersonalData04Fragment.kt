/*
 * Edits the identidadePro, orgaoExpedidorPro and dataExpedicaoPro fields, an issuing state and a
 * document type in the next re-registration step. initView hands the fragment to the view model as
 * its PersonalData04View and builds two empty spinners. It then requests saved data, the state
 * list and the document-type list, and the results return through setUserPersonalData and the
 * setup and set methods. The continue button sends the document type, the fields and the state
 * code to the view model's continuePersonalData, and showPersonalData05 moves on.
 */
package br.com.garderia.ui.reregistration.personalData

import androidx.navigation.fragment.findNavController
import br.com.garderia.DateAndHourFormat
import br.com.garderia.R
import br.com.garderia.formatServerDate
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.bankData.ReregistrationAdapter
import br.com.garderia.util.MaskUtils
import br.com.garderia.viewmodel.reregistration.PersonalData04ViewModel
import br.com.garderia.vo.reregistration.PersonalData
import br.com.garderia.vo.reregistration.UfResponse
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_personal_data04.*

class PersonalData04Fragment : ReregistrationBaseFragment(), PersonalData04View {

	override fun getLayouteResID(): Int {
		return R.layout.fragment_personal_data04
	}

	@Inject
	lateinit var viewModel: PersonalData04ViewModel
	lateinit var dispatcherUfAdapter: UfAdapter
	lateinit var natureDocAdapter: ReregistrationAdapter

	// Both adapters are built before the three fetch calls, because the setup and selection
	// callbacks read these lateinit properties.
	override fun initView() {
		viewModel.attachView(this)
		viewModel.configureStatus()

		configureDispatcherUFSpinner()
		configureNatureDocSpinner()

		viewModel.fetchUserPersonalData()
		viewModel.fetchUf()
		viewModel.fetchNatureDoc()

		et_emission.addTextChangedListener(MaskUtils.maskData(et_emission))

		btn_start_reregistration.setOnClickListener {
			continuePersonalData()
		}

		// This is the progress value for this step; the step before passes 60.
		configureProgressBar(80)

	}

	private fun configureNatureDocSpinner(){

		natureDocAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
		spinner_nature_doc.adapter = natureDocAdapter
	}

	private fun configureDispatcherUFSpinner(){

		dispatcherUfAdapter = UfAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
		spinner_dispatcher_uf.adapter = dispatcherUfAdapter
	}

	override fun setupDispatcherUf(ufList: ArrayList<UfResponse>) {
		dispatcherUfAdapter.items.clear()
		dispatcherUfAdapter.items.addAll(ufList)
		dispatcherUfAdapter.notifyDataSetChanged()
	}

	// This works like the state list, refilling the list in place: a second call replaces the
	// document types, and the same adapter instance stays attached.
	override fun setupNatureDoc(natureDocList: ArrayList<ItemAdapter>) {
		natureDocAdapter.items.clear()
		natureDocAdapter.items.addAll(natureDocList)
		natureDocAdapter.notifyDataSetChanged()
	}

	override fun setDispatcherUf(uf: String) {
		spinner_dispatcher_uf.setSelection(dispatcherUfAdapter.getPosition(uf))
	}

	override fun setNatureDoc(natureDoc: String) {
		spinner_nature_doc.setSelection(natureDocAdapter.getPosition(natureDoc))
	}

	// Only a non-null dataExpedicaoPro is written, converted from serverFormatLong to dateFormat.
	override fun setUserPersonalData(response: PersonalData) {
		et_number.setText(response.identidadePro)
		et_dispatcher.setText(response.orgaoExpedidorPro)
		response.dataExpedicaoPro?.let {
			et_emission.setText(
				formatServerDate(
					DateAndHourFormat.serverFormatLong,
					DateAndHourFormat.dateFormat,
					it
				)
			)
		}
	}


	override fun showPersonalData05() {
		findNavController().navigate(R.id.action_to_personalData05Fragment)
	}

	// The document type sent is the value of the selected ItemAdapter entry. The date is converted
	// back from dateFormat to serverFormatLong.
	private fun continuePersonalData() {
		val natureDoc = (spinner_nature_doc.selectedItem as ItemAdapter).value
		val docNumber = et_number.text.toString()
		val dispatcherRG = et_dispatcher.text.toString()
		// A blank date becomes an empty string without calling formatServerDate.
		val emission = if (et_emission.text.toString().isNotEmpty()) formatServerDate(
			DateAndHourFormat.dateFormat,
			DateAndHourFormat.serverFormatLong,
			et_emission.text.toString()
		)else ""

		// An empty state list gives a null selectedItem, and then nothing is sent when the user
		// taps continue.
		val uf = spinner_dispatcher_uf.selectedItem as? UfResponse ?: return

		viewModel.continuePersonalData(natureDoc, docNumber, dispatcherRG, emission, uf.sigla)
	}
}
