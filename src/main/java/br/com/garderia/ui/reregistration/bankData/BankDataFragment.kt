/*
 * Shows and submits the user's bank data on a reregistration screen, acting as the BankDataView
 * that BankDataViewModel drives. initView creates three empty spinner adapters, then asks the view
 * model for account types and the user's saved bank data. The view model answers through the setup
 * and setUser callbacks. Picking a bank requests that bank's agencies, so the agency list is
 * refilled on each bank selection. The finish button reads all three spinners and the digit field
 * and passes them to the view model, and showSuccess leaves the screen.
 */
package br.com.garderia.ui.reregistration.bankData

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.BankDataViewModel
import br.com.garderia.vo.reregistration.AgencyResponse
import br.com.garderia.vo.reregistration.BankResponse

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class BankDataFragment: ReregistrationBaseFragment(), BankDataView {

    @Inject lateinit var viewModel: BankDataViewModel
    lateinit var bankAdapter: BankAdapter
    lateinit var agencyAdapter: AgencyAdapter
    lateinit var currentAccountAdapter: ReregistrationAdapter

    override fun getLayouteResID(): Int = R.layout.fragment_bank_data

    /**
     * The adapters are built before the fetch calls so that the lateinit adapter fields exist when
     * results come back through the setup callbacks.
     */
    override fun initView() {
        viewModel.attachView(this)
        configureBankSpinner()
        configureAgencySpinner()
        configureCurrentAccountSpinner()
        viewModel.fetchCurrentAccount()
        viewModel.fetchUserBankData(sharedPreferencesService.getIdFrg())
        requireView().findViewById<AppCompatButton>(R.id.btn_finish_reregistration).setOnClickListener { finishBankReregistration() }
        configureProgressBar(100)
    }

    private fun configureBankSpinner(){
        // The ArrayList passed here stays the adapter's backing list, and setupBank refills that
        // same list in place.
        bankAdapter = BankAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_bank).adapter = bankAdapter
        requireView().findViewById<Spinner>(R.id.spinner_bank).onItemSelectedListener = object:
            AdapterView.OnItemSelectedListener{

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // Runs on each bank selection and reloads the agency spinner for the chosen bank's
            // codigo.
            override fun onItemSelected(adapterView: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                viewModel.fetchAgency((adapterView?.selectedItem as BankResponse).codigo)
            }
        }
    }

    private fun configureAgencySpinner(){
        agencyAdapter = AgencyAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_agency).adapter = agencyAdapter
    }

    private fun configureCurrentAccountSpinner(){
        currentAccountAdapter = ReregistrationAdapter(requireContext(), R.layout.item_spinner_reregistration, ArrayList())
        requireView().findViewById<Spinner>(R.id.spinner_current_account).adapter = currentAccountAdapter
    }

    /**
     * Clears and refills the backing list instead of replacing the adapter, then notifies the
     * spinner so it redraws.
     */
    override fun setupBank(bankList: ArrayList<BankResponse>) {
        bankAdapter.items.clear()
        bankAdapter.items.addAll(bankList)
        bankAdapter.notifyDataSetChanged()
    }

     override fun setupAgency(agencyList: ArrayList<AgencyResponse>) {
        agencyAdapter.items.clear()
        agencyAdapter.items.addAll(agencyList)
        agencyAdapter.notifyDataSetChanged()
    }

    override fun setupCurrentAccount(currentAccountList: ArrayList<ItemAdapter>) {
        currentAccountAdapter.items.clear()
        currentAccountAdapter.items.addAll(currentAccountList)
        currentAccountAdapter.notifyDataSetChanged()
    }

    /**
     * Selects the bank whose codigo equals codeBank. setupBank must have filled the list first,
     * because an unmatched code yields position -1.
     */
    override fun setUserBank(codeBank: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_bank).setSelection(bankAdapter.getPosition(codeBank))
    }

    /**
     * Finds the agency only once the selected bank's agencies have been loaded through
     * setupAgency.
     */
    override fun setUserAgency(codeAgency: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_agency).setSelection(agencyAdapter.getPosition(codeAgency))
    }

    override fun setUserCurrentAccount(id: Int) {
        requireView().findViewById<Spinner>(R.id.spinner_current_account).setSelection(currentAccountAdapter.getPosition(id))
    }

    override fun setDigitAccount(contaCorrente: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_digit_account).setText(contaCorrente)
    }

    /**
     * If the bank or agency spinner has no selection, nothing is sent. The account type cast
     * assumes its spinner has a selection.
     */
    private fun finishBankReregistration(){
        val bankId = (requireView().findViewById<Spinner>(R.id.spinner_bank).selectedItem as? BankResponse)?.codigo ?: return
        val agencyId = (requireView().findViewById<Spinner>(R.id.spinner_agency).selectedItem as? AgencyResponse)?.codigo ?: return
        // The account type id is sent as a string, and contaCorrente is sent exactly as typed,
        // without trimming.
        val currentAccount = (requireView().findViewById<Spinner>(R.id.spinner_current_account).selectedItem as ItemAdapter).id.toString()
        val contaCorrente = requireView().findViewById<TextInputEditText>(R.id.et_digit_account).text.toString()

        viewModel.finishBankReregistration(bankId, agencyId, currentAccount, contaCorrente)
    }

    /**
     * Navigates through a global action, leaving this screen.
     */
    override fun showSuccess() {
        findNavController().navigate(R.id.action_global_holderMainFragment)
    }
}
