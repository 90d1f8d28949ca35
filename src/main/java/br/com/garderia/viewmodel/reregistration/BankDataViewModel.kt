/*
 * Drives the bank-data step of re-registration: it loads the user's stored bank record, then the
 * bank list, and on each bank choice the agency list, preselecting the stored values, and finally
 * saves the edited record and checks for pending validations. Repository calls are callback based
 * and all results go through the view set by attachView; with no view attached, nothing is shown.
 * bankDataResponse is filled by fetchUserBankData and read by the other fetch and save methods, so
 * they must run after it succeeds or the lateinit access throws.
 */
package br.com.garderia.viewmodel.reregistration

import androidx.lifecycle.ViewModel

import br.com.garderia.repository.reregistration.ReregistrationBankRepository
import br.com.garderia.repository.reregistration.ReregistrationRepository
import br.com.garderia.ui.reregistration.bankData.BankDataView
import br.com.garderia.ui.reregistration.bankData.ItemAdapter
import br.com.garderia.ui.reregistration.manager.ReregistrationManager
import br.com.garderia.vo.reregistration.BankData
import br.com.garderia.vo.reregistration.TypeValidation
import br.com.garderia.vo.reregistration.ValidationRequest
import br.com.garderia.R

import javax.inject.Inject

class BankDataViewModel @Inject constructor(val repositoryBankData: ReregistrationBankRepository, val repository: ReregistrationRepository) : ViewModel() {
    var view : BankDataView? = null
    lateinit var bankDataResponse: BankData
    /**
     * These flags preselect the stored bank and agency only on the first successful load, so later
     * reloads keep the user's own selection.
     */
    var firstTimeBank = true
    var firstTimeAgency = true

    fun attachView(view: BankDataView) {
        this.view = view
    }

    fun fetchUserBankData(idfrg: Long) {
        view?.showLoading()
        repositoryBankData.fetchBankData(idfrg, ReregistrationManager.getIdfgPerson(), {
            bankDataResponse = it.data!!

            // The bank list is requested only after the stored record arrives, because fetchBank
            // reads bankDataResponse.codigoBanco to preselect it.
            fetchBank()

            view?.setUserCurrentAccount(bankDataResponse.tipoContaCorrente.toInt())
            view?.setDigitAccount(bankDataResponse.contaCorrente)

            view?.hideLoading()
        }) {
            view?.hideLoading()
            view?.showError(it)
        }
    }

    private fun fetchBank() {
        view?.showLoading()
        repositoryBankData.fetchBank({
            view?.setupBank(it.data!!)
            if (firstTimeBank) {
                view?.setUserBank(bankDataResponse.codigoBanco)
                firstTimeBank = false
            }

            view?.hideLoading()
        }) {
            view?.hideLoading()
            view?.showError(it)
        }
    }

    fun fetchAgency(bankCode: Int) {
        view?.showLoading()
        repositoryBankData.fetchAgency(bankCode, {
            view?.setupAgency(it.data!!)
            if (firstTimeAgency) {
                // The stored agency is selected only if it is in this bank's list; otherwise the
                // flag stays set, so a later load for another bank can still preselect it.
                if (it.data?.filter { item -> item.codigo == bankDataResponse.codigoAgencia }?.isNotEmpty()!!) {
                    view?.setUserAgency(bankDataResponse.codigoAgencia)
                    firstTimeAgency = false
                }
            }

            view?.hideLoading()
        }) {
            view?.hideLoading()
            view?.showError(it)
        }
    }

    fun fetchCurrentAccount() {
        view?.showLoading()

        val currentAccounts = arrayListOf<ItemAdapter>()
        // Fixed choices: id 0 is the placeholder, and ids 1 and 5 are the account types, matching
        // the Int form of tipoContaCorrente passed to setUserCurrentAccount.
        currentAccounts.add(ItemAdapter(0, "Selecione"))
        currentAccounts.add(ItemAdapter(1, "Conta Corrente"))
        currentAccounts.add(ItemAdapter(5, "Conta Poupança"))

        view?.setupCurrentAccount(currentAccounts)
        view?.hideLoading()
    }

    fun finishBankReregistration(bank: Int, agency: Int, currentAccount: String, digitAccount: String) {
        view?.showLoading()

        // id and tipo are carried over from the loaded record; the bank, agency and account values
        // come from the user's current choices.
        val bankData = BankData(bankDataResponse.id,
            bank,
            agency,
            digitAccount,
            currentAccount,
            bankDataResponse.tipo)

        repositoryBankData.saveBankData(bankData, {
            // A false save result shows a generic error; a true one requests validation for the
            // BANK_DATA type of the current person, which must be set or the !! throws.
            if (it.data!!) {
                val validation = ValidationRequest(ReregistrationManager.person?.id!!, ReregistrationManager.getIdPersonType(), TypeValidation.BANK_DATA.id, 1)
                repository.fetchValidation(validation, {
                    view?.hideLoading()
                    // An empty validation list means the step is complete; otherwise the returned
                    // items are shown to the user.
                    if (it.data?.isEmpty()!!) {
                        view?.showSuccess()
                    } else {
                        view?.showValidation(it.data!!)
                    }
                }) {
                    view?.hideLoading()
                    view?.showError(it)
                }
            } else {
                view?.showError(R.string.reregistration_finish_error)
            }
            // This runs as soon as the save callback returns, before the validation request
            // answers, so the validation callbacks hide loading again.
            view?.hideLoading()
        }) {
            view?.hideLoading()
            view?.showError(it)
        }
    }
}
