/*
 * Callbacks that BankDataFragment implements so the view model can fill the bank, agency and
 * account-type lists, preselect saved values and fill the digit field. They also report
 * validation, loading, errors and success.
 */
package br.com.garderia.ui.reregistration.bankData

import br.com.garderia.vo.reregistration.AgencyResponse
import br.com.garderia.vo.reregistration.BankResponse
import br.com.garderia.vo.reregistration.ValidationResponse

interface BankDataView{
    fun setupBank(bankList: ArrayList<BankResponse>)
    fun setupAgency(agencyList: ArrayList<AgencyResponse>)
    fun setupCurrentAccount(currentAccountList: ArrayList<ItemAdapter>)
    fun setUserBank(codeBank: Int)
    fun setUserAgency(codeAgency: Int)
    fun setUserCurrentAccount(codeAgency: Int)
    fun setDigitAccount(contaCorrente: String)
    fun showValidation(data: ArrayList<ValidationResponse>)
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
    fun showError(strindId: Int)
    fun showSuccess()
}
