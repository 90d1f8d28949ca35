/*
 * Drives the income-type step of a benefit simulator by building an income request from the shared
 * singletons BenefitDataRepository, KeepContributingManager and PaymentMethodManager. Each of the
 * three public calculations first fetches the UR value, and only after that succeeds asks the
 * repository for the monthly income. A nonzero income then starts a second request for the
 * estimated tax. Results are written back into IncomeTypeManager, FutureContributionsManager,
 * PaymentMethodManager and UrDataRepository for later screens, and pushed to the attached view.
 * attachView must run before any calculation, because the response callbacks use the view's
 * visibility with a non-null assertion.
 */
package br.com.garderia.viewmodel

import androidx.lifecycle.ViewModel
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.IncomeTypeRepository
import br.com.garderia.repository.UrDataRepository
import br.com.garderia.repository.UrRepository
import br.com.garderia.ui.benefitSimulator.FutureContributionsManager
import br.com.garderia.ui.benefitSimulator.IncomeTypeManager
import br.com.garderia.ui.benefitSimulator.IncomeTypeView
import br.com.garderia.ui.benefitSimulator.KeepContributingManager
import br.com.garderia.ui.benefitSimulator.PaymentMethodManager
import br.com.garderia.util.CalendarUtils
import br.com.garderia.vo.BenefitOptionRequest
import br.com.garderia.vo.CalculateIrRequest
import br.com.garderia.vo.IncomeTypeRequest
import br.com.garderia.vo.ProjectionOptionRequest
import java.util.Calendar
import javax.inject.Inject

/**
 * Both repositories are injected. Every other input comes from static managers, so these methods
 * read whatever earlier simulator steps left in them.
 */
class IncomeTypeViewModel @Inject constructor(
        private val incomeTypeRepository: IncomeTypeRepository,
        private val urRepository: UrRepository
) : ViewModel() {



    /**
     * Every UI call goes through a safe call, so nothing is drawn while this is null. The
     * visibility checks inside the callbacks still need a view attached when a response arrives.
     */
    var view: IncomeTypeView? = null

    /**
     * Replaces any previously attached view. Nothing in this class clears the reference
     * afterwards.
     */
    fun attachView(view: IncomeTypeView) {
        this.view = view
    }

    /**
     *
     * Calculate the monthly income based on the chosen period and the benefit type
     *
     * @param deadline user's chosen deadline
     * @param benefitType user's benefit type
     *
     */
    fun calculateDeadline(deadline: Int, benefitType: Int) {

        // benefit type 1 uses today's date instead of the expected retirement date
        val date = when (benefitType) {
            1 -> CalendarUtils.getDateStringServerFmt(Calendar.getInstance().time)
            else -> KeepContributingManager.dataAposentadoriaPrevista
        }

        // Deadline mode sends tipoRenda 0 and zero balance percent, so only
        // prazoDeterminadoAnos drives the result. For example, a deadline of 10 sends
        // prazoDeterminadoAnos = 10.
        val request = IncomeTypeRequest(
                idFrg = BenefitDataRepository.benefitData!!.participante.idFrg,
                opcaoProjecao = ProjectionOptionRequest(
                        salario = BenefitDataRepository.benefitData!!.salario.valor,
                        percentualContribBasica = KeepContributingManager.percentualContribBasica,
                        percentualContribVoluntaria = KeepContributingManager.percentualContribVoluntaria,
                        dataAposentadoriaPrevista = date,
                        aporte = KeepContributingManager.aporte,
                        valorContribEsporadica = KeepContributingManager.valorContribEsporadica,
                        mesesContribEsporadica = KeepContributingManager.mesesContribEsporadica
                ),
                opcaoBeneficio = BenefitOptionRequest(
                        pagamentoVista = PaymentMethodManager.getPgtoVista(),
                        percentualPagamentoVista = PaymentMethodManager.getPercentualPagto(),
                        tipoRenda = 0,
                        prazoDeterminadoAnos = deadline,
                        percentualSaldo = 0.0

                ),
                tipoBeneficio = benefitType
        )

        // The labels are stored before the request is sent, so they change even if the request
        // later fails. For example, a deadline of 10 stores "10 anos".
        IncomeTypeManager.setTipoRendaMensal("Prazo Determinado")
        IncomeTypeManager.setPrazoDeterminado("$deadline anos")

        // Only one loading indicator is shown for the UR and income chain. Every success and
        // failure branch below hides it.
        view?.showLoading()

        // The UR value is fetched first so the income result can be compared with it. If this
        // fetch fails, the income request is never sent and only the error is shown.
        urRepository.fetchUr(
                { success ->
                    incomeTypeRepository.calculateMonthlyIncomeType(
                            request = request,
                            success = { response ->

                                view?.hideLoading()

                                if (view?.isFragmentVisible()!!) {

                                    // The UR value, the end date and both estimated balances are
                                    // stored only when the fragment is visible. A response that
                                    // arrives after the screen is hidden leaves the managers
                                    // unchanged.
                                    UrDataRepository.urValue = success.data!!.valor

                                    IncomeTypeManager.setDataFim(response.data!!.dataFimBeneficio)

                                    FutureContributionsManager.setSaldoEstimadoFuturo(response.data.totalProjetado)

                                    FutureContributionsManager.setSaldoEstimadoTotal(response.data.saldoTotal)

                                    // Equality also counts as too small. For example, an income of
                                    // 900 with a UR of 1000 shows the server's mensagem, which
                                    // must then be non-null. This check is independent of the next
                                    // one, so the warning and the income can both appear.
                                    if (response.data.rendaMensal <= success.data.valor) {
                                        view?.showMonthlyIncomeSmallerThanRU(response.data.mensagem!!)
                                    }
                                    // A zero income hides the income block and skips the tax
                                    // request. Any nonzero income is shown, even one below the UR.
                                    if (response.data.rendaMensal != 0.0) {
                                        view?.fetchMonthlyIncome(response.data.rendaMensal,
                                        BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString()
                                        )
                                        PaymentMethodManager.setMonthlyIncome(response.data.rendaMensal)
                                        // The income is read back from PaymentMethodManager right
                                        // after being stored there, so the tax uses the value now
                                        // held in shared state. This starts a second loading
                                        // cycle.
                                        calculateEstimatedTax(PaymentMethodManager.getMonthlyIncome(), response.data.parcelaVista)
                                    } else {
                                        view?.hideMonthlyIncome()
                                    }

                                }

                            },
                            failure = { error ->
                                view?.hideLoading()
                                view?.showError(error)
                            }
                    )
                },
                { failure ->
                    view?.hideLoading()
                    // A failed UR fetch reaches the view the same way as a failed income
                    // calculation.
                    view?.showError(failure)
                }
        )

    }

    /**
     *
     * Calculate the monthly income based on the chosen percent of balance and the benefit type
     *
     * @param balancePercent user's chosen percent of balance
     * @param benefitType user's benefit type
     *
     */
    fun calculateAccountBalancePercent(balancePercent: Double, benefitType: Int) {

        // benefit type 1 uses today's date instead of the expected retirement date
        val date = when (benefitType) {
            1 -> CalendarUtils.getDateStringServerFmt(Calendar.getInstance().time)
            else -> KeepContributingManager.dataAposentadoriaPrevista
        }

        // Balance-percent mode sends tipoRenda 2 and zero years, so only
        // percentualSaldo drives the result.
        val request = IncomeTypeRequest(
                idFrg = BenefitDataRepository.benefitData!!.participante.idFrg,
                opcaoProjecao = ProjectionOptionRequest(
                        salario = BenefitDataRepository.benefitData!!.salario.valor,
                        percentualContribBasica = KeepContributingManager.percentualContribBasica,
                        percentualContribVoluntaria = KeepContributingManager.percentualContribVoluntaria,
                        dataAposentadoriaPrevista = date,
                        aporte = KeepContributingManager.aporte,
                        valorContribEsporadica = KeepContributingManager.valorContribEsporadica,
                        mesesContribEsporadica = KeepContributingManager.mesesContribEsporadica
                ),
                opcaoBeneficio = BenefitOptionRequest(
                        pagamentoVista = PaymentMethodManager.getPgtoVista(),
                        percentualPagamentoVista = PaymentMethodManager.getPercentualPagto(),
                        tipoRenda = 2,
                        prazoDeterminadoAnos = 0,
                        percentualSaldo = balancePercent

                ),
                tipoBeneficio = benefitType
        )

        // The percent is stored with Double's own formatting. For example, 5.0 is stored as "5.0"
        // with no percent sign.
        IncomeTypeManager.setTipoRendaMensal("Percentual do Saldo")
        IncomeTypeManager.setPercentSaldo(balancePercent.toString())

        // The callback chain that follows matches the one in calculateDeadline: UR first, then
        // income, then the tax when the income is nonzero.
        view?.showLoading()

        urRepository.fetchUr(
                { success ->
                    incomeTypeRepository.calculateMonthlyIncomeType(
                            request = request,
                            success = { response ->

                                view?.hideLoading()

                                if (view?.isFragmentVisible()!!) {

                                    UrDataRepository.urValue = success.data!!.valor

                                    IncomeTypeManager.setDataFim(response.data!!.dataFimBeneficio)

                                    FutureContributionsManager.setSaldoEstimadoFuturo(response.data.totalProjetado)

                                    FutureContributionsManager.setSaldoEstimadoTotal(response.data.saldoTotal)

                                    // The same UR comparison applies here, so a low percent of the
                                    // balance can trigger both the warning and the income display.
                                    if (response.data.rendaMensal <= success.data.valor) {
                                        view?.showMonthlyIncomeSmallerThanRU(response.data.mensagem!!)
                                    }
                                    if (response.data.rendaMensal != 0.0) {
                                        view?.fetchMonthlyIncome(response.data.rendaMensal,
                                                BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString())
                                        PaymentMethodManager.setMonthlyIncome(response.data.rendaMensal)
                                        calculateEstimatedTax(PaymentMethodManager.getMonthlyIncome(), response.data.parcelaVista)
                                    } else {
                                        view?.hideMonthlyIncome()
                                    }

                                }

                            },
                            failure = { error ->
                                view?.hideLoading()
                                view?.showError(error)
                            }
                    )
                },
                { failure ->
                    view?.hideLoading()
                    view?.showError(failure)
                }
        )

    }

    /**
     *
     * Calculate the lifetime monthly income based on the chosen income type and the benefit type
     *
     * @param incomeType user's chosen type of income
     * @param benefitType user's benefit type
     *
     */
    fun calculateLifetime(incomeType: Int, benefitType: Int) {

        // benefit type 1 uses today's date instead of the expected retirement date
        val date = when (benefitType) {
            1 -> CalendarUtils.getDateStringServerFmt(Calendar.getInstance().time)
            else -> KeepContributingManager.dataAposentadoriaPrevista
        }

        // Lifetime mode passes the chosen incomeType through as tipoRenda, with zero
        // years and zero percent.
        val request = IncomeTypeRequest(
                idFrg = BenefitDataRepository.benefitData!!.participante.idFrg,
                opcaoProjecao = ProjectionOptionRequest(
                        salario = BenefitDataRepository.benefitData!!.salario.valor,
                        percentualContribBasica = KeepContributingManager.percentualContribBasica,
                        percentualContribVoluntaria = KeepContributingManager.percentualContribVoluntaria,
                        dataAposentadoriaPrevista = date,
                        aporte = KeepContributingManager.aporte,
                        valorContribEsporadica = KeepContributingManager.valorContribEsporadica,
                        mesesContribEsporadica = KeepContributingManager.mesesContribEsporadica
                ),
                opcaoBeneficio = BenefitOptionRequest(
                        pagamentoVista = PaymentMethodManager.getPgtoVista(),
                        percentualPagamentoVista = PaymentMethodManager.getPercentualPagto(),
                        tipoRenda = incomeType,
                        prazoDeterminadoAnos = 0,
                        percentualSaldo = 0.0
                ),
                tipoBeneficio = benefitType
        )


        // Unlike the other two modes, no income-type label is stored before the request. The label
        // is set only after a nonzero actuarial factor comes back.
        view?.showLoading()

        urRepository.fetchUr(
                { success ->
                    incomeTypeRepository.calculateMonthlyIncomeType(
                            request = request,
                            success = { response ->

                                view?.hideLoading()

                                if (view?.isFragmentVisible()!!) {

                                    // The end date is overwritten only when the server returns a
                                    // non-empty one. Otherwise IncomeTypeManager keeps the end
                                    // date stored by an earlier calculation.
                                    if (response.data!!.dataFimBeneficio.isNotEmpty()) {
                                        IncomeTypeManager.setDataFim(response.data.dataFimBeneficio)
                                    }

                                    // The UR value is stored after the end date here, which is the
                                    // reverse of the other modes. Both writes happen inside the
                                    // same visible-fragment branch.
                                    UrDataRepository.urValue = success.data!!.valor

                                    FutureContributionsManager.setSaldoEstimadoFuturo(response.data.totalProjetado)

                                    FutureContributionsManager.setSaldoEstimadoTotal(response.data.saldoTotal)

                                    if (response.data.rendaMensal <= success.data.valor) {
                                        view?.showMonthlyIncomeSmallerThanRU(response.data.mensagem!!)
                                    }
                                    if (response.data.rendaMensal != 0.0) {
                                        view?.fetchMonthlyIncome(response.data.rendaMensal,
                                                BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString())
                                        PaymentMethodManager.setMonthlyIncome(response.data.rendaMensal)

                                        calculateEstimatedTax(PaymentMethodManager.getMonthlyIncome(), response.data.parcelaVista)
                                    } else {
                                        view?.hideMonthlyIncome()
                                    }

                                    // A zero factor means the factor is shown as unavailable. In
                                    // that case the "Renda Vitalícia" label and the factor are not
                                    // written, so IncomeTypeManager keeps their earlier values.
                                    if (response.data.fatorAtuarial != 0.0) {
                                        IncomeTypeManager.setTipoRendaMensal("Renda Vitalícia")
                                        // The factor is kept as its Double string for the summary,
                                        // while the view receives the raw number.
                                        IncomeTypeManager.setFator(response.data.fatorAtuarial.toString())
                                        view?.fetchActuarialFactor(response.data.fatorAtuarial)
                                    } else {
                                        view?.unavailableFactor()
                                    }
                                }

                            },
                            failure = { error ->
                                view?.hideLoading()
                                view?.showError(error)
                            }
                    )
                },
                { failure ->
                    view?.hideLoading()
                    view?.showError(failure)
                }
        )

    }

    /**
     *
     * Calculate the estimated tax
     *
     * @param monthlyIncome the monthly income
     * @param installment the single payment installment value
     *
     */
    private fun calculateEstimatedTax(monthlyIncome: Double, installment: Double) {
        // The tax request combines the participant's id, tax regime and age from the benefit data
        // with the income and lump-sum installment from the income response.
        val request = CalculateIrRequest(
                idFrg = BenefitDataRepository.benefitData!!.participante.idFrg,
                regimeTributacao = BenefitDataRepository.benefitData!!.participante.regimeTributacao.toString(),
                rendaMensal = monthlyIncome,
                valorParcelaVista = installment,
                idade = BenefitDataRepository.benefitData!!.funcionario.idade
        )

        // This loading indicator is separate from the one shown for the income chain. Both of its
        // callbacks hide it again.
        view?.showLoading()

        incomeTypeRepository.calculateEstimatedTax(request,
                {

                    view?.hideLoading()

                    if (view?.isFragmentVisible()!!) {

                        // The monthly tax is stored even when it is zero, so a later summary sees
                        // zero instead of a stale value.
                        IncomeTypeManager.setIRBeneficio(it.data!!.impostoRendaMensal)
                        if (it.data.impostoRendaMensal != 0.0) {
                            // Only the first rate in aliquotas is shown, so a nonzero tax requires
                            // at least one entry in that list.
                            view?.fetchEstimatedTax(it.data.impostoRendaMensal, it.data.aliquotas[0].percentual)
                        } else {
                            view?.hideEstimatedTax()
                        }
                    }
                },
                {
                    view?.hideLoading()

                    // A tax failure only shows the error. The income already displayed and stored
                    // stays in place.
                    view?.showError(it)
                }
        )
    }

    /**
     * Navigation is left to the view. Nothing is recalculated before the summary is shown.
     */
    fun showSimulatorSummary() {
        view?.showSimulatorSummary()
    }

    /**
     * Restores spinner selections saved in IncomeTypeManager, treating position 0 as nothing
     * saved. The deadline and percent spinners are restored only when an income-type position is
     * set. For example, positions 2, 0 and 3 restore the income-type and percent spinners but
     * leave the deadline spinner alone.
     */
    fun updateView() {
        if (IncomeTypeManager.tipoRendaMensalPosition != 0) {
            view?.setIncomeTypeSpinner(IncomeTypeManager.tipoRendaMensalPosition)
            if (IncomeTypeManager.prazoDeterminadoPosition != 0) {
                view?.setDeadlineSpinner(IncomeTypeManager.prazoDeterminadoPosition)
            }
            if (IncomeTypeManager.percentualSaldoPosition != 0) {
                view?.setAccountBalancePercentageSpinner(IncomeTypeManager.percentualSaldoPosition)
            }
        }
    }

}
