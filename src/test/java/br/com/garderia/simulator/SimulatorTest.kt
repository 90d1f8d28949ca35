/*
 * Walks the benefit simulator's two paths, keep contributing and retire now, screen by screen
 * against the stub server's member data. The member holds a balance of R$ 170.642,55 and a salary
 * base that makes 8% equal R$ 788,00. Every test calls openSimulator first, which sets sim. The
 * private helpers then resolve views in whatever fragment the navigation host shows. click and
 * select idle the main looper so that listeners and navigation run before the next check. waitText
 * and toast poll, because some values arrive from the server later.
 */
package br.com.garderia.simulator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorNavActivity
import br.com.garderia.ui.benefitSimulator.instituteInformation.InstituteInformationActivity
import br.com.garderia.ui.benefitSimulator.instituteInformation.PortabilityActivity
import com.github.mikephil.charting.charts.PieChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SimulatorTest {

    private lateinit var server: FundApiServer
    /**
     * Set only by openSimulator. Every helper below reads it, so each test must open the simulator
     * first.
     */
    private lateinit var sim: BenefitSimulatorNavActivity

    @Before
    fun startServer() {
        server = TestApp.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun keepContributingGoesFromContributionsToTheSummary() {
        openSimulator()
        click(R.id.clContinuarContrib)
        at(R.id.keepContributingStep01Fragment)
        // 8% of 9.850,00 is 788,00. At 10% it is 985,00, and voluntary 5% is 492,50.
        waitText(R.id.tvBasicContribValue, 788.0.getCurrencyFormatDouble())   // 8% of R$ 9.850,00
        select(R.id.spinnerBasicContrib, 11)                                    // 10%
        waitText(R.id.tvBasicContribValue, 985.0.getCurrencyFormatDouble())
        select(R.id.spinnerVoluntaryContrib, 4)                                 // 5%
        waitText(R.id.tvVoluntaryContribValue, 492.5.getCurrencyFormatDouble())
        select(R.id.spinnerSporadicContributions, 1)                            // every 6 months
        // The amount fields take cents: "50000" is R$ 500,00 and "1000000" is R$ 10.000,00 of
        // portability.
        v<EditText>(R.id.edSporadicContribValue).setText("50000")
        v<EditText>(R.id.edPortability).setText("1000000")
        v<EditText>(R.id.edExpectedRetirementDate).setText("15072040")
        click(R.id.btnStep01Continue)

        at(R.id.keepContributingStep02Fragment)
        // 194 months (06/2024 to 07/2040) of R$ 1.477,50 + R$ 985,00, 32 x R$ 500,00 and R$ 10.000,00 on R$ 170.642,55
        waitText(R.id.tvSaldoEstimadoTotalValue, 674367.55.getCurrencyFormatDouble())
        // 194 × (1.477,50 + 985,00) = 477.725,00, and adding 32 × 500,00 gives the future total
        // 493.725,00. Adding 10.000,00 of portability and the 170.642,55 balance gives 674.367,55.
        assertEquals(493725.0.getCurrencyFormatDouble(), text(R.id.tvSaldoEstimadoFuturoValue))
        assertEquals(5, v<PieChart>(R.id.pieChartFutContrib).data.dataSet.values.size)
        click(R.id.cvFutureContributions)
        at(R.id.futureContributionsFragment)
        val list = v<RecyclerView>(R.id.rvFutureContributions)
        // One row per future month, 194 in all, starting at 06/2024.
        assertEquals(194, list.adapter!!.itemCount)
        assertTrue(AndroidHost.waitFor({ list.childCount > 0 }, 5000))
        list.getChildAt(0).findViewById<View>(R.id.cvContributionItem).performClick()
        at(R.id.futureContributionDetailFragment)
        assertEquals("06/2024", text(R.id.tvDataReferencia))
        assertEquals(1477.5.getCurrencyFormatDouble(), text(R.id.tvContribParticipante))
        assertEquals(10000.0.getCurrencyFormatDouble(), text(R.id.tvAporteValue))
        // Two backs return to step 02, whose total must be shown again unchanged.
        sim.onBackPressed()
        sim.onBackPressed()
        at(R.id.keepContributingStep02Fragment)
        waitText(R.id.tvSaldoEstimadoTotalValue, 674367.55.getCurrencyFormatDouble())
        click(R.id.buttonContinueStep02)

        at(R.id.paymentMethodFragment)
        assertEquals("Progressivo", text(R.id.tvRegimeTributacaoValue))
        select(R.id.spinnerPaymentMethod, 1)                                    // lump sum: yes
        select(R.id.spinnerPercentage, 10)                                      // 10%
        // 10% of 674.367,55 is taken as a lump sum, and the expected text adds the tax rate in
        // brackets.
        waitText(R.id.tvIREstimadoValue, 17596.97.getCurrencyFormatDouble() + " (27.5%)")
        click(R.id.buttonStep03)

        at(R.id.incomeTypeFragment)
        select(R.id.spinnerIncomeType, 1)                                       // fixed term
        select(R.id.spinnerDeadline, 6)                                         // 10 years
        waitText(R.id.tvRendaMensalValue, 5057.76.getCurrencyFormatDouble())    // (674.367,55 - 67.436,76) / 120
        click(R.id.buttonFinalStep)

        at(R.id.summaryFragment)
        assertEquals("Maria Silva", text(R.id.tvNameValue))
        assertEquals("15/07/2040", text(R.id.tvRetirementDateValue))
        assertEquals("Sim", text(R.id.tvPaymentMethodValue))
        assertEquals("10 anos", text(R.id.tvDeadlineValue))
        // A 10-year fixed income starting on 15/07/2040 ends on 15/07/2050.
        assertEquals("15/07/2050", text(R.id.tvBenefitDeadlineValue))
        click(R.id.buttonEndSimulation)
        assertTrue(sim.isFinishing)
    }

    @Test
    fun retireNowShowsTheBalancesThenPaymentIncomeAndSummary() {
        openSimulator()
        click(R.id.clQueroAposentar)
        at(R.id.retirementStep01Fragment)
        assertEquals(170642.55.getCurrencyFormatDouble(), text(R.id.tvTotalBalance))
        assertEquals(12000.0.getCurrencyFormatDouble(), text(R.id.tvRecursosPortadosValue))
        assertEquals(3, v<PieChart>(R.id.pieChart).data.dataSet.values.size)
        click(R.id.buttonGoToPaymentMethod)

        at(R.id.paymentMethodFragment)
        select(R.id.spinnerPaymentMethod, 2)                                    // no lump sum
        click(R.id.buttonStep03)

        at(R.id.incomeTypeFragment)
        select(R.id.spinnerIncomeType, 2)                                       // lifetime
        // The actuarial factor comes from the server, so the test waits until it is positive
        // before using it.
        assertTrue(AndroidHost.waitFor({ text(R.id.tvFatorAtuarialValue).toDouble() > 0 }, 8000))
        val factor = text(R.id.tvFatorAtuarialValue)
        // The expected income is balance / factor rounded to cents, because no lump sum was
        // chosen.
        assertEquals((Math.round(170642.55 / factor.toDouble() * 100) / 100.0).getCurrencyFormatDouble(), text(R.id.tvRendaMensalValue))
        click(R.id.buttonFinalStep)

        at(R.id.summaryFragment)
        assertEquals("Maria Silva", text(R.id.tvFullNameValue))
        assertEquals("Não", text(R.id.tvPaymentMethodValueRetirement))
        assertEquals("Renda Vitalícia", text(R.id.tvMonthlyIncomeTypeValueRetirement))
        // For a lifetime income the deadline field shows the factor itself.
        assertEquals(factor, text(R.id.tvDeadlineValueRetirement))
    }

    @Test
    fun contributionsStepChecksPercentagesDateSporadicValueAndServerRefusals() {
        openSimulator()
        click(R.id.clContinuarContrib)
        at(R.id.keepContributingStep01Fragment)
        waitText(R.id.tvBasicContribValue, 788.0.getCurrencyFormatDouble())
        select(R.id.spinnerVoluntaryContrib, 4)                                 // voluntary 5% under basic 8%
        // A voluntary percentage below the basic one is refused with a toast, and the spinner is
        // moved to position 10.
        toast(string(R.string.aviso_contrib_voluntaria_invalida))
        assertEquals(10, v<Spinner>(R.id.spinnerVoluntaryContrib).selectedItemPosition)

        // The missing retirement date is reported first, before the sporadic value is looked at.
        click(R.id.btnStep01Continue)
        toast(string(R.string.aviso_preencha_data_prevista_aposentadoria))
        select(R.id.spinnerSporadicContributions, 2)
        v<EditText>(R.id.edSporadicContribValue).setText("5000")               // R$ 50,00, under the plan's minimum
        v<EditText>(R.id.edExpectedRetirementDate).setText("15072040")
        click(R.id.btnStep01Continue)
        toast("O valor mínimo da contribuição esporádica é de R$ 100,00.")
        // With the value still under the minimum, a past date is reported next. This suggests the
        // date is checked before the minimum, although the shown code does not prove that order.
        v<EditText>(R.id.edExpectedRetirementDate).setText("01012020")
        click(R.id.btnStep01Continue)
        toast("A data prevista de aposentadoria deve ser posterior à data de hoje.")

        // With a sporadic frequency chosen, an empty value is refused, and the screen stays on
        // step 01.
        v<EditText>(R.id.edSporadicContribValue).setText("")
        click(R.id.btnStep01Continue)
        toast(string(R.string.aviso_preencha_contrib_esporadica))
        at(R.id.keepContributingStep01Fragment)
    }

    @Test
    fun paymentAndIncomeStepsCheckTheirAnswersAndShowTheIncomeUnderOneUr() {
        openSimulator()
        click(R.id.clQueroAposentar)
        at(R.id.retirementStep01Fragment)
        click(R.id.buttonGoToPaymentMethod)
        at(R.id.paymentMethodFragment)
        // Each press without an answer gets its own toast, in the order lump sum, then percentage.
        click(R.id.buttonStep03)
        toast(string(R.string.aviso_pagamento_a_vista))
        select(R.id.spinnerPaymentMethod, 1)
        click(R.id.buttonStep03)
        toast(string(R.string.aviso_percentual))
        select(R.id.spinnerPercentage, 25)                                      // 25% of R$ 170.642,55
        waitText(R.id.tvParcelaPagtoValue, (170642.55 * 0.25).getCurrencyFormatDouble())
        click(R.id.buttonStep03)

        at(R.id.incomeTypeFragment)
        click(R.id.buttonFinalStep)
        toast(string(R.string.aviso_tipo_renda))
        select(R.id.spinnerIncomeType, 1)
        click(R.id.buttonFinalStep)
        toast(string(R.string.aviso_prazo_determinado))
        // Type 3 also asks for a percentage.
        select(R.id.spinnerIncomeType, 3)
        click(R.id.buttonFinalStep)
        toast(string(R.string.aviso_percentual))
        select(R.id.spinnerIncomeType, 1)
        // 170.642,55 − 25% (42.660,64) = 127.981,91, and over 300 months that is 426,61, below 1
        // UR of 450,00. The factor field then shows the warning instead of a number.
        select(R.id.spinnerDeadline, 21)                                        // 25 years: R$ 127.981,91 / 300 < 1 UR
        waitText(R.id.tvFatorAtuarialValue, "Renda mensal abaixo de 1 UR (R$ 450,00)")
        waitText(R.id.tvRendaMensalValue, 426.61.getCurrencyFormatDouble())
    }

    @Test
    fun instituteInformationOpensPortabilityWithTheMemberBalances() {
        // A sponsor contribution of zero makes the portability screen warn that there is no
        // sponsor balance.
        server.state().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("simulatorData").addProperty("ContribPatrocinadora", 0.0)
        openSimulator()
        click(R.id.clInformacoesInstituto)
        val institute = TestApp.next()
        assertTrue(institute is InstituteInformationActivity)
        institute.findViewById<View>(R.id.clPortabilidade).performClick()
        val portability = TestApp.next()
        assertTrue(portability is PortabilityActivity)
        assertEquals(170642.55.getCurrencyFormatDouble(), portability.findViewById<TextView>(R.id.tvSaldoTotal).text.toString())
        assertEquals("Não há saldo do patrocinador!", ShadowToast.getTextOfLatestToast())
    }

    // ---------------------------------------------------------------- steps

    private fun openSimulator() {
        val main = TestApp.loginToHome()
        sim = TestApp.openHomeCard(main, "Simulador de benefícios") as BenefitSimulatorNavActivity
        at(R.id.benefitSimulatorFragment)
    }

    /**
     * Null while the navigation host or its primary fragment does not exist yet.
     */
    private fun screen(): Fragment? = sim.supportFragmentManager.findFragmentById(R.id.navHostBenefitSimulator)
        ?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the graph's destination is the shown, resumed fragment. */
    private fun at(destination: Int) = assertTrue("not at ${sim.resources.getResourceEntryName(destination)}",
        AndroidHost.waitFor({
            val shown = screen()
            // Comparing the destination's class with the shown fragment's class, and requiring the
            // fragment to be resumed, prevents matching while a transition still shows the
            // previous fragment.
            val current = shown?.findNavController()?.currentDestination as FragmentNavigator.Destination?
            shown != null && shown.isResumed && current?.id == destination && current.className == shown.javaClass.name
        }, 5000))

    /**
     * Works on the current screen only, so it must follow an at call for the expected destination.
     */
    private fun <T : View> v(id: Int): T = screen()!!.requireView().findViewById(id)

    private fun text(id: Int) = v<TextView>(id).text.toString()

    private fun waitText(id: Int, expected: String) =
        assertTrue("expected $expected, saw ${text(id)}", AndroidHost.waitFor({ text(id) == expected }, 8000))

    private fun click(id: Int) {
        v<View>(id).performClick()
        // Runs the work the click posted, such as navigation, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun select(id: Int, position: Int) {
        v<Spinner>(id).setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Compares only the latest toast. An earlier matching toast will also satisfy it, so the order
     * of checks matters.
     */
    private fun toast(expected: String) =
        assertTrue("toast ${ShadowToast.getTextOfLatestToast()}", AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == expected }, 5000))

    private fun string(id: Int) = sim.getString(id)
}
