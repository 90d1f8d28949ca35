/*
 * Builds the benefit simulator's summary screen from values that it reads, at call time, from
 * objects referenced by type name: KeepContributingManager, IncomeTypeManager,
 * PaymentMethodManager, FutureContributionsManager, BenefitDataRepository and UrDataRepository.
 * Each fetch method turns some of those values into display strings and pushes the result into the
 * attached SummaryView. Nothing is cached here, so the shared objects must already be filled when
 * these methods run. benefitData is asserted non-null throughout and throws NullPointerException
 * if it is absent.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.configureDate
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.UrDataRepository
import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.ui.benefitSimulator.IncomeTypeManager
import br.com.garderia.ui.benefitSimulator.KeepContributingManager
import br.com.garderia.ui.benefitSimulator.PaymentMethodManager
import br.com.garderia.ui.benefitSimulator.SummaryView
import javax.inject.Inject

class SummaryViewModel @Inject constructor() : ViewModel() {

    var view: SummaryView? = null

    fun attachView(view: SummaryView) {
        this.view = view
    }

    /**
     * Unlike the other fetch methods, this one returns its value directly and does not go through
     * the view.
     */
    fun fetchBenefitType(): Int {
        return IncomeTypeManager.getTipoBeneficio()
    }

    fun fetchPersonalInfoSummary() {
        // Zero values become fixed strings instead of formatted numbers. For example, a basic
        // percentage of 2.5 becomes "2.5", while 0.0 becomes "0.0".
        val percentBasicContribution = if (KeepContributingManager.percentualContribBasica != 0.0) {
            KeepContributingManager.percentualContribBasica.toString()
        } else {
            "0.0"
        }
        // A zero voluntary percentage becomes the label "Não vou realizar" rather than "0.0".
        val percentVoluntaryContribution = if (KeepContributingManager.percentualContribVoluntaria != 0.0) {
            KeepContributingManager.percentualContribVoluntaria.toString()
        } else {
            "Não vou realizar"
        }
        // The months count is an Int and is compared with 0: 3 becomes "3", and 0 becomes
        // "Nenhuma".
        val monthsOfSporadicContributions = if (KeepContributingManager.mesesContribEsporadica != 0) {
            KeepContributingManager.mesesContribEsporadica.toString()
        } else {
            "Nenhuma"
        }
        val sporadicValueContributions = if (KeepContributingManager.valorContribEsporadica != 0.0) {
            KeepContributingManager.valorContribEsporadica.toString()
        } else {
            "0.0"
        }
        val reimbursementFeeAmount = if (KeepContributingManager.aporte != 0.0) {
            KeepContributingManager.aporte.toString()
        } else {
            "0.0"
        }
        // The expected retirement date is turned into a string by the configureDate extension.
        val contributedTimeUntilFuturePeriod = KeepContributingManager.dataAposentadoriaPrevista.configureDate()

        // funcionario is asserted non-null after a safe call, so a missing benefitData or
        // funcionario throws before the view is called.
        view?.getPersonalInfoSummary(
            BenefitDataRepository.benefitData?.funcionario!!.nome,
            BenefitDataRepository.benefitData?.funcionario!!.idFrg.toString(),
            contributedTimeUntilFuturePeriod,
            percentBasicContribution,
            percentVoluntaryContribution,
            monthsOfSporadicContributions,
            sporadicValueContributions,
            reimbursementFeeAmount
        )
    }

    fun fetchPaymentMonthlyIncome() {
        // Only these three labels are matched, and any other value returns without calling the
        // view. Every branch passes the same payment fields plus one parameter tied to its type:
        // factor, fixed term or balance percentage.
        when (IncomeTypeManager.getTipoRendaMensal()) {
            "Renda Vitalícia" -> {
                view?.getPaymentLifetime(
                    isPagamentoVista(PaymentMethodManager.getPgtoVista()),
                    PaymentMethodManager.getPercentualPagto(),
                    "Renda Vitalícia",
                    IncomeTypeManager.getFator()
                )
            }
            "Prazo Determinado" -> {
                view?.getPaymentDeadline(
                    isPagamentoVista(PaymentMethodManager.getPgtoVista()),
                    PaymentMethodManager.getPercentualPagto(),
                    "Prazo Determinado",
                    IncomeTypeManager.getPrazoDeterminado()
                )
            }
            "Percentual do Saldo" -> {
                view?.getPaymentBalancePercentage(
                    isPagamentoVista(PaymentMethodManager.getPgtoVista()),
                    PaymentMethodManager.getPercentualPagto(),
                    "Percentual do Saldo",
                    IncomeTypeManager.getPercentSaldo()
                )
            }
        }
    }

    fun fetchBenefitSummary() {
        // The regime code maps "P" and "R" to labels and anything else to "Indisponível". The last
        // argument is the formatted end date only for "Prazo Determinado", "Tempo Indeterminado"
        // for "Percentual do Saldo", and an empty string otherwise.
        view?.getBenefitSummary(
            BenefitDataRepository.benefitData!!.contribParticipante,
            BenefitDataRepository.benefitData!!.contribPatrocinadora,
            FutureContributionsManager.getSaldoEstimadoFuturo(),
            FutureContributionsManager.getSaldoEstimadoTotal(),
            when (BenefitDataRepository.benefitData!!.participante.regimeTributacao) {
                "P" -> "Progressivo"
                "R" -> "Regressivo"
                else -> "Indisponível"
            },
            UrDataRepository.urValue,
            PaymentMethodManager.getValorParcelaVista(),
            PaymentMethodManager.getIRPagtoVista(),
            PaymentMethodManager.getMonthlyIncome(),
            IncomeTypeManager.getIRBeneficio(),
            when (IncomeTypeManager.getTipoRendaMensal()) {
                "Prazo Determinado" -> IncomeTypeManager.getDataFim().configureDate()
                "Percentual do Saldo" -> "Tempo Indeterminado"
                else -> ""
            }
        )
    }

    fun fetchRecursosPortados() {
        // Adds the open and closed ported amounts into one value for the view.
        val recursosPortados = BenefitDataRepository.benefitData!!.recursosPortadosAberta + BenefitDataRepository.benefitData!!.recursosPortadosFechada
        view?.fetchRecursosPortados(recursosPortados)
    }

    fun finishSimulation() {
        view?.finishSimulation()
    }

    /**
     * Only the value 1 gives "Sim", so 0 or any other value gives "Não".
     */
    private fun isPagamentoVista(value: Int) = if (value == 1) {
        "Sim"
    } else {
        "Não"
    }
}
