/*
 * Holds the lump-sum payment figures and the monthly income in one process-wide Kotlin object, so
 * every screen that reads or writes it sees the same values until clear() runs. Each value is
 * reachable both as a public var and through a get/set pair that reads or writes the same field
 * with no checks.
 */
package br.com.garderia.ui.benefitSimulator

import java.io.Serializable

// Guarda os valores do pagamento à vista (parcela, percentual, imposto) e a renda mensal da simulação.
// clear() zera todos os valores.


object PaymentMethodManager : Serializable {

    var valorParcelaPagtoVista : Double = 0.0
    var mPercentualPagtoVista : Double = 0.0
    /**
     * Stored as an Int through setPgtoVista rather than a Boolean; clear() sets it back to 0.
     */
    var isPagtoVista: Int = 0
    var rendaMensal = 0.0
    var impostoPagtoVista = 0.0

    fun getValorParcelaVista(): Double {
        return valorParcelaPagtoVista
    }

    fun setValorParcelaVista(parcela: Double) {
        valorParcelaPagtoVista = parcela
    }

    fun getPercentualPagto(): Double {
        return mPercentualPagtoVista
    }

    fun setPercentualPagtoVista(quantParcelas: Double) {
        mPercentualPagtoVista = quantParcelas
    }

    fun getPgtoVista(): Int {
        return isPagtoVista
    }

    fun setPgtoVista(numberItem : Int){
        isPagtoVista = numberItem
    }

    fun getMonthlyIncome() : Double{
        return rendaMensal
    }

    fun setMonthlyIncome(income : Double){
        rendaMensal = income
    }

    fun setIRPagtoVista(irPago : Double){
        impostoPagtoVista = irPago
    }

    fun getIRPagtoVista(): Double {
        return impostoPagtoVista
    }


    /**
     * Resets all five fields, so later reads return zeros instead of values left from earlier
     * calls.
     */
    fun clear() {
        impostoPagtoVista = 0.0
        valorParcelaPagtoVista = 0.0
        mPercentualPagtoVista = 0.0
        isPagtoVista = 0
        rendaMensal = 0.0
    }
}
