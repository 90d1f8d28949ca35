/*
 * Holds the simulator's income-type choices in a single process-wide object. Each choice is stored
 * either as a display string that defaults to "-" or as a number that defaults to zero, and the
 * last spinner positions are kept alongside them. The get/set functions below read and write the
 * same fields as the properties. clear() puts all ten fields back to their declared defaults.
 */
package br.com.garderia.ui.benefitSimulator

import java.io.Serializable

object IncomeTypeManager : Serializable {

    /**
     * PaymentMethodFragment.configureMessages reads this value and shows different info texts for
     * 0 and for 1. Any other value shows neither set.
     */
    var benefitType: Int = 0

    var impostoBeneficio: Double = 0.0

    var tipoRendaMendal: String = "-"

    var prazoDeterminadoAnos: String = "-"

    var percentualSaldo: String = "-"

    var dataFimBeneficio: String = "-"

    var fatorAtuarial: String = "-"

    var percentualSaldoPosition: Int = 0

    var prazoDeterminadoPosition: Int = 0

    var tipoRendaMensalPosition: Int = 0

    /**
     * Restores exactly the declaration defaults, so a cleared object cannot be told apart from a
     * fresh one.
     */
    fun clear() {
        tipoRendaMendal = "-"
        prazoDeterminadoAnos = "-"
        percentualSaldo = "-"
        impostoBeneficio = 0.0
        dataFimBeneficio = "-"
        fatorAtuarial = "-"
        benefitType = 0
        tipoRendaMensalPosition = 0
        prazoDeterminadoPosition = 0
        percentualSaldoPosition = 0
    }

    // Alternative accessors for the properties above
    fun getTipoBeneficio(): Int = benefitType

    fun setTipoBeneficio(type: Int) {
        benefitType = type
    }

    fun setTipoRendaMensal(tipo: String) {
        tipoRendaMendal = tipo
    }

    fun getTipoRendaMensal(): String = tipoRendaMendal

    fun setPrazoDeterminado(prazo: String) {
        prazoDeterminadoAnos = prazo
    }

    fun getPrazoDeterminado(): String = prazoDeterminadoAnos

    fun setPercentSaldo(value: String) {
        percentualSaldo = value
    }

    fun getPercentSaldo(): String = percentualSaldo

    fun setIRBeneficio(value: Double) {
        impostoBeneficio = value
    }

    fun getIRBeneficio(): Double = impostoBeneficio

    fun setFator(value: String) {
        fatorAtuarial = value
    }

    fun getFator(): String = fatorAtuarial

    fun setDataFim(data: String) {
        dataFimBeneficio = data
    }

    fun getDataFim(): String = dataFimBeneficio
}
