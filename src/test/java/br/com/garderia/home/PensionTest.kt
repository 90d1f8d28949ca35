/*
 * Drives the retirement tab of the home screen as a member would, against a stub fund server that
 * each test starts and stops. A retired login gets the paycheck tab with its totals, a discount
 * list and a card that opens the retired plan details. An active login gets the contributions tab
 * and the active plan details. One test first empties the server's plan list to check what the
 * screens show without a plan.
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
import br.com.garderia.ui.planDetails.PlanDetailsActiveActivity
import br.com.garderia.ui.planDetails.PlanDetailsRetiredActivity
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PensionTest {

    /**
     * Started fresh before each test, so state edits such as the emptied plan list do not carry
     * into the next test.
     */
    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun retiredMemberSeesThePaycheckAndTheRetiredPlanDetails() {
        // The default login reaches the tab tagged paycheckFragment through this menu item; the
        // active member in the third test reaches welfareFragment through the same item.
        val tab = openTab(TestApp.loginToHome(), R.id.menu_previdencia, "paycheckFragment").requireView()
        assertTrue(AndroidHost.waitFor({ text(tab, R.id.tvPaycheckTotalValue) == "R$ 7.730,13" }, 5000))
        // The three figures agree: 9.154,00 income minus 1.423,87 discounts gives the 7.730,13
        // total waited for above.
        assertEquals("R$ 9.154,00", text(tab, R.id.tvIncomeTotalValue))
        assertEquals("R$ 1.423,87", text(tab, R.id.tvDiscountTotalValue))
        // The discount list is only checked after tapping the arrow; rows lays it out and fails
        // unless three rows arrive.
        tab.findViewById<View>(R.id.imgvArrowDownDiscounts).performClick()
        assertEquals(3, rows(tab.findViewById<RecyclerView>(R.id.recyclerViewDiscounts), 3).size)

        assertTrue(AndroidHost.waitFor({ text(tab, R.id.tvMainPlanNameRetired) == "Plano CD GardeRia - Assistido Aposentado" }, 5000))
        tab.findViewById<View>(R.id.clContainerOpenPlanRetired).performClick()
        val plan = TestApp.next() as PlanDetailsRetiredActivity
        assertEquals("01/07/2022", text(plan, R.id.tvDataAposentadoriaSubLabelR))
    }

    @Test
    fun retiredPlanCardOpensItsScreenWhenTheMemberHasNoPlan() {
        // Replaces member 123456's planInfo with an empty array in the server state before login,
        // so the tab loads with no plan.
        server.state().getAsJsonObject("home").getAsJsonObject("123456").add("planInfo", JsonArray())
        val tab = openTab(TestApp.loginToHome(), R.id.menu_previdencia, "paycheckFragment").requireView()
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Plano não encontrado" }, 5000))
        tab.findViewById<View>(R.id.clContainerOpenPlanRetired).performClick()
        val plan = TestApp.next() as PlanDetailsRetiredActivity
        // With no plan loaded, the retired details screen still opens and shows "--" for the
        // retirement date.
        assertEquals("--", text(plan, R.id.tvDataAposentadoriaSubLabelR))
    }

    @Test
    fun activeMemberSeesContributionFundsAndThePlanDetails() {
        val tab = openTab(TestApp.loginToHome("654321", "senha456"), R.id.menu_previdencia, "welfareFragment").requireView()
        assertTrue(AndroidHost.waitFor({ text(tab, R.id.tvContributionBalanceTotalValue) == "R$ 81.125,45" }, 5000))
        assertEquals(2, rows(tab.findViewById<RecyclerView>(R.id.rvContributionFunds), 2).size)
        assertTrue(AndroidHost.waitFor({ text(tab, R.id.tvMainPlanNameActive) == "Plano CD GardeRia" }, 5000))
        tab.findViewById<View>(R.id.clContainerOpenPlanActive).performClick()
        val plan = TestApp.next() as PlanDetailsActiveActivity
        assertEquals("01/03/2008", text(plan, R.id.tvDataAdesaoSubLabel))
        // a blank tax regime is shown as "--"
        assertEquals("--", text(plan, R.id.tvRegimeTributSubLabel))
    }
}
