/*
 * Callbacks the boleto screen implements to show the list, empty state, error messages and loading
 * indicator.
 */
package br.com.garderia.ui.viaBoletos

import br.com.garderia.vo.BankDepositSlip

interface SegundaViaBoletosView {

  fun fetchBoletosList(boletos: List<BankDepositSlip>)

  fun showEmptyLayout()

  fun showError(message: String)

  fun showLoading()

  fun hideLoading()
}
