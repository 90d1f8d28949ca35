/*
 * Tests the health tab and the screens it opens. The first test puts current-period balances and a
 * co-payment at the front of member 123456's server data so the first load is known. It then
 * drives the period picker through the fragment's MonthYearDialogFragment.MonthYearDialogListener
 * callback, checking each card's amounts, the co-payment detail list and its empty month, a year
 * with no balances, and the dental screen. The other tests remove feature flags from the server's
 * user records to hide cards. They also check that switching tabs leaves one fragment in the main
 * container, then let a replaced home tab's view model run a notification check.
 */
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
import br.com.garderia.ui.home.HomeFragment
import br.com.garderia.util.MonthYearDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.Calendar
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
        // the current period's balances lead the member's records, so the first load is known
        val now = Calendar.getInstance()
        // Only the current year and month are used, so the seeded records match whatever period
        // the screen opens on.
        val year = now.get(Calendar.YEAR)
        val member = server.state().getAsJsonObject("home").getAsJsonObject("123456")
        for ((key, record) in mapOf(
            "medicamentsBalance" to """{"year":$year,"totalBalance":100,"expendedBalance":0,"balanceType":"Reais"}""",
            "dentalBalance" to """{"year":$year,"name":"M","registry":"1","expenditure":0,"balance":100,"expeditureType":"R","balanceType":"Reais"}""",
            "coparticipations" to """{"name":"M","month":${now.get(Calendar.MONTH) + 1},"year":$year,"value":100}""")) {
            // A fresh array is built with the new record first and the existing ones after it,
            // then put back under the same key.
            member.add(key, JsonArray().apply { add(JsonParser().parse(record)); addAll(member.getAsJsonArray(key)) })
        }
        val main = TestApp.loginToHome()
        val health = openTab(main, R.id.menu_saude, "healthFragment")
        val view = health.requireView()
        // Each seeded amount is 100 and each card must read R$ 1,00, so the screen shows the
        // stored value divided by 100.
        assertTrue(AndroidHost.waitFor({ listOf(R.id.medicamentTotalBalance, R.id.dentalTotalBalance, R.id.coparticipationTotalValue)
            .all { text(view, it) == "R$ 1,00" } }, 5000))
        // the calendar icon offers the period picker; its choice comes back to the screen's listener
        view.findViewById<View>(R.id.icCalendarMedicamentsBalance).performClick()
        assertTrue(AndroidHost.waitFor({ main.supportFragmentManager.findFragmentByTag("monthYearDialogFragment") != null }, 5000))
        // The fragment itself is the listener the picker reports to; the test calls it directly
        // instead of tapping through the dialog.
        val picked = health as MonthYearDialogFragment.MonthYearDialogListener
        // The second argument chooses the card: the assertions below tie 0 to medicaments, 1 to
        // dental and 2 to co-payment, while the first argument is the period label.
        picked.onFinishPickingDate("2025", 0)
        picked.onFinishPickingDate("2025", 1)
        picked.onFinishPickingDate("Março / 2025", 2)
        // Each card reloads on its own, so each new value is polled separately.
        assertTrue(AndroidHost.waitFor({ text(view, R.id.coparticipationTotalValue) == "R$ 165,80" }, 5000))
        assertTrue(AndroidHost.waitFor({ text(view, R.id.medicamentTotalBalance) == "R$ 3.200,00" }, 5000))
        assertEquals("R$ 1.250,75", text(view, R.id.medicamentSpentBalance))
        // Dental amounts for that period carry the CHO prefix instead of R$.
        assertTrue(AndroidHost.waitFor({ text(view, R.id.dentalTotalBalance) == "CHO 50,00" }, 5000))
        assertEquals("CHO 21,50", text(view, R.id.dentalSpentBalance))

        view.findViewById<View>(R.id.tvDetailsLabel).performClick()
        val detail = TestApp.next() as CoparticipationDetailActivity
        val list = detail.findViewById<RecyclerView>(R.id.recyclerViewCoparticipationDetail)
        // Two co-payment rows are expected for the chosen month.
        assertEquals(2, rows(list, 2).size)
        assertEquals("R$ 165,80", text(detail, R.id.coparticipationTotalValue))
        // The detail screen implements the same callback and takes a month and year label.
        detail.onFinishPickingDate("Abril / 2025", 2)
        assertTrue(AndroidHost.waitFor({ text(detail, R.id.coparticipationTotalValue) == "R$ 22,90" }, 5000))
        // a month without co-payments: the empty layout
        detail.onFinishPickingDate("Maio / 2025", 2)
        assertTrue(AndroidHost.waitFor({ detail.findViewById<View>(R.id.cvCoparticipationEmptyLayout).visibility == View.VISIBLE }, 5000))
        // With no co-payments, the total falls back to the app's empty_currency string.
        assertEquals(detail.getString(R.string.empty_currency), text(detail, R.id.coparticipationTotalValue))

        // a year without balances shows zero
        picked.onFinishPickingDate("1999", 0)
        assertTrue(AndroidHost.waitFor({ text(view, R.id.medicamentTotalBalance) == "R$ 0,00" }, 5000))
        assertEquals("R$ 0,00", text(view, R.id.medicamentSpentBalance))

        view.findViewById<View>(R.id.cvDentalBalanceHealthMenu).performClick()
        assertTrue(TestApp.next() is DentalBalanceActivity)
    }

    @Test
    fun memberWithoutTheDentalCoPaymentAndDebitFlagsSeesNoneOfTheirCards() {
        val features = server.state().getAsJsonArray("users")[1].asJsonObject.getAsJsonArray("features")
        // Removes the debit flag from the second user before login; first throws if the flag is
        // absent, and the dental and co-payment cards are expected hidden without further edits.
        features.remove(features.first { it.asJsonObject.get("featureName").asString == "Consulta Débito" })
        val main = TestApp.loginToHome("654321", "senha456")
        val health = openTab(main, R.id.menu_saude, "healthFragment").requireView()
        assertEquals(View.GONE, health.findViewById<View>(R.id.cvDentalBalanceHealthMenu).visibility)
        assertEquals(View.GONE, health.findViewById<View>(R.id.cvCoparticipationBalanceHealthMenu).visibility)
        val service = openTab(main, R.id.menu_atendimento, "customServiceFragment").requireView()
        assertEquals(View.GONE, service.findViewById<View>(R.id.cardviewDebitsConsultation).visibility)
    }

    @Test
    fun switchingTabsLeavesOnlyTheChosenTabInTheMainContainer() {
        val main = TestApp.loginToHome()
        // Kept before switching tabs so its view model can still be reached after the fragment is
        // replaced.
        val home = main.supportFragmentManager.findFragmentByTag("homeFragment") as HomeFragment
        openTab(main, R.id.menu_saude, "healthFragment")
        openTab(main, R.id.menu_atendimento, "customServiceFragment")
        // Only fragments in the main container are compared, so other fragments held by the
        // manager do not count.
        assertEquals(listOf("customServiceFragment"),
            main.supportFragmentManager.fragments.filter { it.id == R.id.mainHomeFragment }.map { it.tag })

        // an answer that reaches the replaced home tab's view model (member 123456 has unread
        // notifications) finds no view to update
        home.homeViewModel.checkNotification()
        // The condition is never satisfied, so this gives the answer time to arrive; the test
        // passes if nothing throws meanwhile.
        AndroidHost.waitFor({ false }, 500)
    }
}
