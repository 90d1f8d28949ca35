/*
 * Process-wide singleton that holds future contribution inputs and results, so any screen can read
 * what another screen wrote. populateFutureContributions sets only the seven input fields. The
 * contribution list and the two estimated balances are set through their own setters. Each field
 * keeps its default ("-" or 0.0) until it is written.
 */
package br.com.garderia.ui.benefitSimulator

import br.com.garderia.vo.FutureContributions

import java.io.Serializable

object FutureContributionsManager : Serializable {

    var dataReferencia = "-"
    var contribParticipant: Double = 0.0
    var contribPatrocinadora: Double = 0.0
    var valorCota: Double = 0.0
    var valorInicial: Double = 0.0
    var salarioEstimado: Double = 0.0
    var valorAporte: Double = 0.0
    var mSaldoEstimadoTotal: Double = 0.0
    var mSaldoEstimadoFuturo: Double = 0.0
    /**
     * Null until setContribList runs; getContribList throws if it is called before then.
     */
    var list: List<FutureContributions>? = null

    fun populateFutureContributions(dataReferencia: String, contribParticipant: Double,
                                    contribPatrocinadora: Double, valorCota: Double, valorInicial: Double, salarioEstimado: Double,
                                    valorAporte: Double) {
        this.dataReferencia = dataReferencia
        this.contribParticipant = contribParticipant
        this.contribPatrocinadora = contribPatrocinadora
        this.valorCota = valorCota
        this.valorInicial = valorInicial
        this.salarioEstimado = salarioEstimado
        this.valorAporte = valorAporte
    }

    fun setContribList(list: List<FutureContributions>) {
        this.list = list
    }

    fun getContribList(): List<FutureContributions> {
        return this.list!!
    }

    /**
     * The future and total estimated balances are stored independently; neither setter computes or
     * updates the other.
     */
    fun setSaldoEstimadoFuturo(value: Double) {
        mSaldoEstimadoFuturo = value
    }

    fun getSaldoEstimadoFuturo(): Double {
        return mSaldoEstimadoFuturo
    }

    fun setSaldoEstimadoTotal(value: Double) {
        mSaldoEstimadoTotal = value
    }

    fun getSaldoEstimadoTotal(): Double {
        return mSaldoEstimadoTotal
    }

}
