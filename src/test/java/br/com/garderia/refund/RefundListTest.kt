/*
 * Robolectric tests of the refunds list, driven through the real screens against the FundApiServer
 * stub. A new stub is started before each test and stopped after it. Each test logs in through
 * TestApp and reaches the refunds screen with RefundSteps. It then reads views, toasts or the next
 * started activity. The stub's JSON state is live, so a test can edit it before the screen loads.
 * The tests cover picking a month, searching protocols, the medication authorisation card and the
 * refund onboarding.
 */
package br.com.garderia.refund

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.refund.RefundDetailActivity
import br.com.garderia.ui.refund.arm.ArmActivity
import br.com.garderia.ui.refund.armDetail.ArmDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RefundListTest {

    /**
     * Assigned in startServer before every test, so each test reads and edits the state of the
     * server it started.
     */
    private lateinit var server: FundApiServer

    @Before
    fun startServer() {
        server = TestApp.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun refundsOfAPickedMonthShowTheTotalAndProtocolsAndOpenTheDetail() {
        // The stored protocol RB2024110001 is moved to last month, which the picker offers second.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        // The pattern's "10" is literal text, so every detail of the first stored protocol gets
        // day 10 of last month in dd/MM/yyyy form. Calendar.add rolls January back to December of
        // the previous year.
        server.state()["refunds"].asJsonObject["123456"].asJsonObject["protocols"].asJsonArray[0].asJsonObject["refundDetails"]
            .asJsonArray.forEach { it.asJsonObject.addProperty("receivingDate", SimpleDateFormat("10/MM/yyyy", Locale.US).format(lastMonth)) }

        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome())
        // Waits for the first load to finish with the empty label shown, so the month change below
        // is what brings the protocol in.
        assertTrue(AndroidHost.waitFor({ refunds.findViewById<View>(R.id.tvNoRefundsLabel).visibility == View.VISIBLE }, 5000))

        refunds.findViewById<View>(R.id.refundCalendar).performClick()
        // Runs pending main-thread work so the picker dialog is actually shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // The wheel sits somewhere inside the dialog's view tree, so it is searched for rather
        // than looked up by id.
        val wheel = findPicker(picker.window!!.decorView)
        assertEquals(24, wheel.displayedValues.size)
        // Index 1 is last month, where the protocol was moved above.
        wheel.value = 1
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val list = refunds.findViewById<RecyclerView>(R.id.recyclerViewRefund)
        assertTrue(AndroidHost.waitFor({ RefundSteps.row(list, "RB2024110001") != null }, 5000))
        // The header total uses Brazilian currency format, with a comma for the decimals.
        assertEquals("R$ 280,00", refunds.findViewById<TextView>(R.id.refundValue).text.toString())
        // The date label shows the same text as the wheel entry that was picked.
        assertEquals(wheel.displayedValues[1], refunds.findViewById<TextView>(R.id.refundSelectedDate).text.toString())

        RefundSteps.row(list, "RB2024110001")!!.findViewById<View>(R.id.refundListItemContainer).performClick()
        val detail = TestApp.next() as RefundDetailActivity
        // The detail row is found by the provider name and holds both amounts and the beneficiary.
        val row = RefundSteps.row(detail.findViewById(R.id.reclyclerViewRefundDetail), "Clínica Vida Saudável")!!
        assertTrue(TestApp.texts(row).containsAll(listOf("R$ 350,00", "R$ 280,00", "Maria Silva")))
    }

    @Test
    fun aProtocolIsFoundByItsCodeAndAnUnknownOneGivesTheServerMessage() {
        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome())

        // The code is typed in lower case and still opens RB2024110002, so the search does not
        // depend on letter case.
        search(refunds, "rb2024110002")
        val detail = TestApp.next() as RefundDetailActivity
        val row = RefundSteps.row(detail.findViewById(R.id.reclyclerViewRefundDetail), "RB2024110002")!!
        assertTrue(TestApp.texts(row).containsAll(listOf("Laboratório Central", "Recibo ilegível")))

        search(refunds, "XX999")
        // The unknown code gives no new screen, only a toast carrying the server's message.
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Protocolo XX999 não encontrado" }, 5000))
    }

    @Test
    fun medicationAuthorisationsAndTheirDetail() {
        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome())
        // The default login's account has the flag that shows this card.
        val card = refunds.findViewById<View>(R.id.cardArm)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()

        val arms = TestApp.next() as ArmActivity
        val list = arms.findViewById<RecyclerView>(R.id.listMedicaments)
        assertTrue(AndroidHost.waitFor({ RefundSteps.row(list, "ARM-2024-0501") != null }, 5000))
        assertTrue(TestApp.texts(RefundSteps.row(list, "ARM-2024-0501")!!).containsAll(listOf("Maria Silva", "Emissão - 05/09/2024")))
        RefundSteps.row(list, "ARM-2024-0501")!!.performClick()

        val detail = TestApp.next() as ArmDetailActivity
        assertEquals("ARM-2024-0501", detail.findViewById<TextView>(R.id.txtArm).text.toString())
        val medicaments = detail.findViewById<RecyclerView>(R.id.listMedicaments)
        assertTrue(TestApp.texts(RefundSteps.row(medicaments, "Insulina NPH 100UI/ml")!!).contains("Validade: 05/03/2027"))
    }

    @Test
    fun withoutTheArmFlagTheAuthorisationCardStaysHidden() {
        // This account lacks that flag, so the card is removed from layout (GONE, not just
        // invisible).
        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome("654321", "senha456"))
        assertEquals(View.GONE, refunds.findViewById<View>(R.id.cardArm).visibility)
    }

    @Test
    fun theFirstVisitShowsTheSixSlidesThenTheRefundsAndLaterVisitsGoStraightThere() {
        val main = TestApp.loginToHome()
        RefundSteps.tapHomeCard(main)
        val onboarding = TestApp.next() as OnBoardingRefundActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.vpOnBoardingRefund)
        // Each pass checks the current slide and taps its step image to move one slide on. After
        // six taps the onboarding is left.
        repeat(6) {
            // Under Robolectric the pager has no page views until it is measured and laid out, so
            // it is given a fixed 1080x1920 size once.
            if (pager.childCount == 0) {
                pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                pager.layout(0, 0, 1080, 1920)
            }
            // The slide index must match the loop count: 0 on the first pass, 5 on the last.
            assertEquals(it, pager.currentItem)
            pager.getChildAt(0).findViewById<View>(R.id.ivOnBoardingTutorialSteps).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The sixth tap opens the refunds list and closes the onboarding, so Back does not return
        // to it.
        assertTrue(TestApp.next() is RefundActivity)
        assertTrue(onboarding.isFinishing)

        // On the second visit the onboarding is skipped.
        RefundSteps.tapHomeCard(main)
        assertTrue(TestApp.next() is RefundActivity)
    }

    /**
     * Only submits the search dialog. The caller waits for the screen or toast that follows.
     */
    private fun search(refunds: RefundActivity, code: String) {
        refunds.findViewById<View>(R.id.icSearchRefundProtocol).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edtSearchRefundProtocol)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Depth-first search for the first NumberPicker. Leaf views that are neither pickers nor
     * groups are filtered out before the cast. runCatching drops branches that hold no picker.
     * first() throws if the whole tree holds none.
     */
    private fun findPicker(view: View): NumberPicker =
        if (view is NumberPicker) view
        else (0 until (view as ViewGroup).childCount).map { view.getChildAt(it) }
            .filter { it is NumberPicker || it is ViewGroup }.mapNotNull { runCatching { findPicker(it) }.getOrNull() }.first()
}
