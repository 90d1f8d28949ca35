package br.com.garderia.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.home.HomeSteps.openTab
import br.com.garderia.home.HomeSteps.rows
import br.com.garderia.home.HomeSteps.text
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.coparticipation.CoparticipationDetailActivity
import br.com.garderia.ui.dentalBalance.DentalBalanceActivity
import br.com.garderia.util.MonthYearDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HealthTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun healthTabShowsBalancesOfThePickedPeriodAndOpensCoPaymentAndDentalScreens() {
        val main = TestApp.loginToHome()
        val health = openTab(main, R.id.menu_saude, "healthFragment")
        val view = health.requireView()
        // the calendar icon offers the period picker; its choice comes back to the screen's listener
        view.findViewById<View>(R.id.icCalendarMedicamentsBalance).performClick()
        assertTrue(AndroidHost.waitFor({ main.supportFragmentManager.findFragmentByTag("monthYearDialogFragment") != null }, 5000))
        val picked = health as MonthYearDialogFragment.MonthYearDialogListener
        picked.onFinishPickingDate("2025", 0)
        picked.onFinishPickingDate("2025", 1)
        picked.onFinishPickingDate("Março / 2025", 2)
        assertTrue(AndroidHost.waitFor({ text(view, R.id.coparticipationTotalValue) == "R$ 165,80" }, 5000))
        assertTrue(AndroidHost.waitFor({ text(view, R.id.medicamentTotalBalance) == "R$ 3.200,00" }, 5000))
        assertEquals("R$ 1.250,75", text(view, R.id.medicamentSpentBalance))
        assertTrue(AndroidHost.waitFor({ text(view, R.id.dentalTotalBalance) == "CHO 50,00" }, 5000))
        assertEquals("CHO 21,50", text(view, R.id.dentalSpentBalance))

        view.findViewById<View>(R.id.tvDetailsLabel).performClick()
        val detail = TestApp.next() as CoparticipationDetailActivity
        val list = detail.findViewById<RecyclerView>(R.id.recyclerViewCoparticipationDetail)
        assertEquals(2, rows(list, 2).size)
        assertEquals("R$ 165,80", text(detail, R.id.coparticipationTotalValue))
        detail.onFinishPickingDate("Abril / 2025", 2)
        assertTrue(AndroidHost.waitFor({ text(detail, R.id.coparticipationTotalValue) == "R$ 22,90" }, 5000))
        // a month without co-payments: the empty layout
        detail.onFinishPickingDate("Maio / 2025", 2)
        assertTrue(AndroidHost.waitFor({ detail.findViewById<View>(R.id.cvCoparticipationEmptyLayout).visibility == View.VISIBLE }, 5000))
        assertEquals(detail.getString(R.string.empty_currency), text(detail, R.id.coparticipationTotalValue))

        view.findViewById<View>(R.id.cvDentalBalanceHealthMenu).performClick()
        assertTrue(TestApp.next() is DentalBalanceActivity)
    }

    @Test
    fun aYearWithoutBalancesShowsZero() {
        val health = openTab(TestApp.loginToHome(), R.id.menu_saude, "healthFragment")
        val view = health.requireView()
        (health as MonthYearDialogFragment.MonthYearDialogListener).onFinishPickingDate("2025", 0)
        assertTrue(AndroidHost.waitFor({ text(view, R.id.medicamentTotalBalance) == "R$ 3.200,00" }, 5000))
        health.onFinishPickingDate("1999", 0)
        assertTrue(AndroidHost.waitFor({ text(view, R.id.medicamentTotalBalance) == "R$ 0,00" }, 5000))
        assertEquals("R$ 0,00", text(view, R.id.medicamentSpentBalance))
    }
}
