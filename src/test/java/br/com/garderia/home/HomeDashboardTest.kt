/*
 * Tests the logged-in home tab: the greeting, the seven shortcut cards in order, and which balance
 * card the member's feature flags show. It also covers expanding the contribution and paycheck
 * totals and the screens that the shortcuts and the membership-card icon open. Feature flags and
 * paycheck data are changed on the server's user record, before or during a test, to reach the
 * other branches. The membership-card tests cover moving between cards, sharing both sides of a
 * card as files, and the dialog that closes the screen for a member who has no cards.
 */
package br.com.garderia.home

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.home.HomeSteps.row
import br.com.garderia.home.HomeSteps.rows
import br.com.garderia.home.HomeSteps.text
import br.com.garderia.TestApp.texts
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorNavActivity
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.customService.DebitsConsultationActivity
import br.com.garderia.ui.membershipCards.MembershipCardActivity
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.profitabilityHistory.ProfitabilityHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * findFragmentByTag returns null until the home tab has been added, and the !! then throws.
     */
    private fun home(main: MainActivity): View =
        main.supportFragmentManager.findFragmentByTag("homeFragment")!!.requireView()

    @Test
    fun dashboardShowsTheFlaggedCardsTheBalanceAndShortcutsThatOpenTheirScreens() {
        val main = TestApp.loginToHome()
        val home = home(main)
        val grid = home.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        rows(grid, 7)
        assertEquals("Olá, Maria", text(home, R.id.tvHomeGreetings))
        // The titles must appear in this exact order; the list is built from the same seven rows.
        assertEquals(listOf("Consulta de débito", "Reembolso", "Histórico de rentabilidade", "Rede credenciada",
            "Histórico de receitas", "Recadastramento", "Simulador de benefícios"),
            rows(grid, 7).map { text(it, R.id.tvCardViewTitle) })
        // both balance flags on: the contribution card wins over the paycheck card
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cvHomeContributionBalance).visibility)
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.cvHomePaycheck).visibility)

        // The total is hidden until the down arrow is pressed and then loads from the server, so
        // it is polled.
        home.findViewById<View>(R.id.arrowDownContributionBalance).performClick()
        assertTrue(AndroidHost.waitFor({ text(home, R.id.tvContributionBalanceTotalValue) == "R$ 170.642,55" }, 5000))
        home.findViewById<View>(R.id.arrowUpContributionBalance).performClick()
        // The up arrow collapses the card and hides the total again.
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvContributionBalanceTotalValue).visibility)

        // Rows are looked up by title, so each click targets the named card whatever its position
        // in the grid.
        row(grid, 7, "Consulta de débito").performClick()
        val debits = TestApp.next() as DebitsConsultationActivity
        assertTrue(AndroidHost.waitFor({ text(debits, R.id.debitsValue) == "R$ 554,80" }, 5000))
        row(grid, 7, "Reembolso").performClick()
        assertTrue(TestApp.next() is OnBoardingRefundActivity)
        row(grid, 7, "Histórico de rentabilidade").performClick()
        assertTrue(TestApp.next() is ProfitabilityHistoryActivity)
        row(grid, 7, "Simulador de benefícios").performClick()
        assertTrue(TestApp.next() is BenefitSimulatorNavActivity)
    }

    @Test
    fun withOnlyThePaycheckFlagThePaycheckCardOpensOnItsArrowAndNoCardIconShows() {
        val user = server.state().getAsJsonArray("users")[0].asJsonObject
        val features = user.getAsJsonArray("features")
        // Dropping these two flags leaves the paycheck card to show, and the card icon's
        // notification variant stays invisible.
        features.removeAll { it.asJsonObject["featureName"].asString in setOf("Saldo de Contribuição", "Carteira Virtual") }
        val home = home(TestApp.loginToHome())
        // The wait's result is not asserted; the checks that follow run either way.
        AndroidHost.waitFor({ home.findViewById<View>(R.id.cvHomePaycheck).visibility == View.VISIBLE }, 5000)
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.cvHomeContributionBalance).visibility)
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.imgvCarteirinhaNotificacao).visibility)

        home.findViewById<View>(R.id.arrowDownPaycheck).performClick()
        assertTrue(AndroidHost.waitFor({ text(home, R.id.tvPaycheckTotalValue) == "R$ 7.730,13" }, 5000))
        // Any non-empty date label is accepted here.
        assertTrue(text(home, R.id.selectedDateLabel).isNotEmpty())

        // a server without the member's paycheck: the empty currency and date
        home.findViewById<View>(R.id.arrowUpPaycheck).performClick()
        user.remove("paychecks")
        home.findViewById<View>(R.id.arrowDownPaycheck).performClick()
        val app = RuntimeEnvironment.getApplication()
        // With no paycheck, the total and date fall back to the app's empty_currency and
        // empty_date strings.
        assertTrue(AndroidHost.waitFor({ text(home, R.id.tvPaycheckTotalValue) == app.getString(R.string.empty_currency) }, 5000))
        assertEquals(app.getString(R.string.empty_date), text(home, R.id.selectedDateLabel))
    }

    @Test
    fun membershipCardSwipesAndSharesTheVisibleCardFrontAndBack() {
        val home = home(TestApp.loginToHome())
        // The test taps whichever of the two card icons has a click listener; first throws if
        // neither has one.
        listOf(R.id.imgvCarteirinha, R.id.imgvCarteirinhaNotificacao).map { home.findViewById<View>(it) }
            .first { it.hasOnClickListeners() }.performClick()
        val cards = TestApp.next() as MembershipCardActivity
        val list = cards.findViewById<RecyclerView>(R.id.rvMembershipCardLayout01)
        // Before scrolling, the first row returned holds the first card's text.
        assertTrue(texts(rows(list, 2)[0]).contains("MARIA SILVA"))

        list.scrollToPosition(1)
        // After scrolling to position 1, the first row the helper returns carries the second card.
        assertTrue(texts(rows(list, 2)[0]).contains("CARLOS SILVA"))
        // Shares the card now in view; the two file names checked below are its front and back.
        cards.findViewById<View>(R.id.iv_share).performClick()
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // as the receiving app gets it, carried across processes
        val parcel = Parcel.obtain()
        // Writing the intent into a Parcel and reading it back checks that the stream Uris survive
        // the trip, as the receiving app would see them.
        share.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
        // Order matters: front first, then back.
        assertEquals(listOf("123457_carteira_frente.png", "123457_carteira_tras.png"),
            received.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
    }

    @Test
    fun memberWithoutCardsGetsTheEmptyDialogThatClosesTheScreen() {
        val home = home(TestApp.loginToHome("654321", "senha456"))
        listOf(R.id.imgvCarteirinha, R.id.imgvCarteirinhaNotificacao).map { home.findViewById<View>(it) }
            .first { it.hasOnClickListeners() }.performClick()
        val cards = TestApp.next() as MembershipCardActivity
        // The dialog appears only after the card request comes back empty, so it is polled.
        assertTrue(AndroidHost.waitFor({ ShadowAlertDialog.getLatestAlertDialog() != null }, 5000))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(cards.getString(R.string.empty_membership_card_alert_message), shadowOf(dialog).message.toString())
        // The neutral button is the one that closes the card screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(AndroidHost.waitFor({ cards.isFinishing }, 5000))
    }
}
