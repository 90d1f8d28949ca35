/*
 * Follows the profitability history from its home card: the monthly variation, the chart's point
 * count for each period filter, and the complete history list. It then clears the server's quota
 * history and reopens the card, expecting the server's message as a toast. The home grid found
 * once at the start stays usable after the other screens have opened.
 */
package br.com.garderia.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.home.HomeSteps.row
import br.com.garderia.home.HomeSteps.rows
import br.com.garderia.home.HomeSteps.text
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.profitabilityHistory.CompleteHistoryActivity
import br.com.garderia.ui.profitabilityHistory.ProfitabilityHistoryActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfitabilityHistoryTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun profitabilityHistoryDrawsEachPeriodAndOpensTheQuotaHistory() {
        val main = TestApp.loginToHome()
        val grid = main.supportFragmentManager.findFragmentByTag("homeFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        // row waits for at least three home cards and taps the one containing this text.
        row(grid, 3, "Histórico de rentabilidade").performClick()
        val history = TestApp.next() as ProfitabilityHistoryActivity
        assertTrue(AndroidHost.waitFor({ text(history, R.id.btn_filter_one) == "2024" }, 5000))
        assertEquals("0,85%", text(history, R.id.variacaoMesValor).trim())
        val chart = history.findViewById<LineChart>(R.id.chart)
        // A local function, so each call reads the chart's current first data set; every filter
        // tap replaces the data.
        fun points() = (chart.data.getDataSetByIndex(0) as LineDataSet).values.size
        assertEquals(5, points())
        // Each remaining filter button mapped to the number of points it should plot; the first
        // filter, labelled with the year, plots 5.
        val periods = mapOf(R.id.btn_filter_two to 6, R.id.btn_filter_three to 12, R.id.btn_filter_four to 24, R.id.btn_filter_five to 29)
        for ((button, count) in periods) {
            history.findViewById<View>(button).performClick()
            assertEquals(count, points())
        }

        history.findViewById<View>(R.id.completeHistoryCardView).performClick()
        val complete = TestApp.next() as CompleteHistoryActivity
        // The complete list holds one row per month, 29 like the widest filter, newest first; its
        // first row is the latest month, whose +0,85% matches the monthly variation shown above.
        val newest = rows(complete.findViewById<RecyclerView>(R.id.rvCompleteHistory), 29)[0]
        assertEquals("05/2024", text(newest, R.id.tvMesAnoRef))
        assertEquals("+0,85%", text(newest, R.id.tvVariacao))

        // without a quota history the server's message is shown
        server.state().getAsJsonObject("home").add("quotas", com.google.gson.JsonArray())
        row(grid, 3, "Histórico de rentabilidade").performClick()
        // Takes the history screen that was just started so the toast check follows it; the screen
        // itself is not inspected.
        TestApp.next()
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Histórico de rentabilidade não disponível" }, 5000))
    }
}
