/*
 * Keeps the first simulator step's inputs in one process-wide object. These are salary, basic and
 * voluntary contribution percentages, expected retirement date, contribution amount, and sporadic
 * contribution value and month count. Nothing here resets them, so they persist until the next
 * completedStep01Form call.
 */
package br.com.garderia.ui.benefitSimulator

import java.io.Serializable

object KeepContributingManager : Serializable {

    var salario: Double = 0.0
    var percentualContribBasica: Double = 0.0
    var percentualContribVoluntaria: Double = 0.0
    var dataAposentadoriaPrevista: String = "-"
    var aporte: Double = 0.0
    var valorContribEsporadica: Double = 0.0
    var mesesContribEsporadica: Int = 0

    /**
     * Overwrites all seven fields at once with the given arguments, without checking them. A later
     * call fully replaces the earlier step data.
     */
    fun completedStep01Form(
        salario: Double,
        percentualContribBasica: Double,
        percentualContribVoluntaria: Double,
        dataAposentadoriaPrevista: String,
        aporte: Double,
        valorContribEsporadica: Double,
        mesesContribEsporadica: Int
    ) {
        this.salario = salario
        this.percentualContribBasica = percentualContribBasica
        this.percentualContribVoluntaria = percentualContribVoluntaria
        this.dataAposentadoriaPrevista = dataAposentadoriaPrevista
        this.aporte = aporte
        this.valorContribEsporadica = valorContribEsporadica
        this.mesesContribEsporadica = mesesContribEsporadica
    }
}
