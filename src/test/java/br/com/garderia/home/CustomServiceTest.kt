/*
 * Tests the customer-service tab: its debit list and total, a debit's detail screen, and the
 * second-copy slip list, whose rows copy a barcode to the clipboard or share it through a chooser.
 * HomeSteps.row is given the expected row count and a text to pick a row, and text reads a view's
 * text by id. A member with no debits or slips sees the empty layouts on both screens instead.
 */
package br.com.garderia.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.home.HomeSteps.openTab
import br.com.garderia.home.HomeSteps.row
import br.com.garderia.home.HomeSteps.text
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.customService.DebitDetailActivity
import br.com.garderia.ui.viaBoletos.SegundaViaBoletosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomServiceTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun customServiceTabListsDebitsOpensADebitAndTheSlipsToCopyAndShare() {
        val tab = openTab(TestApp.loginToHome(), R.id.menu_atendimento, "customServiceFragment").requireView()
        val debits = tab.findViewById<RecyclerView>(R.id.rvDebitsConsultation)
        // Picks the overdue row among the two expected; the tab's total is checked before the
        // detail screen is taken.
        row(debits, 2, "Vencido").findViewById<View>(R.id.containerDebitsListItem).performClick()
        assertEquals("R$ 554,80", text(tab, R.id.debitsValue))
        val detail = TestApp.next() as DebitDetailActivity
        assertEquals("Coparticipação", text(detail, R.id.tvRubrica))
        assertEquals("01/03/2025", text(detail, R.id.tvPeriodo))
        assertEquals("R$ 165,80", text(detail, R.id.tvUpdatedValue))

        tab.findViewById<View>(R.id.cvOpenSegundaViaBoletos).performClick()
        val slips = TestApp.next() as SegundaViaBoletosActivity
        val list = slips.findViewById<RecyclerView>(R.id.rvSegundaViaBoletos)
        val slip = row(list, 2, "Mensalidade Plano de Saúde")
        // The test expects this barcode both on the clipboard and in the shared text.
        val barcode = "00190000090123456700000123456789912340000040145"
        slip.findViewById<View>(R.id.imgvCopyBarCode).performClick()
        // The copy is checked on the system clipboard itself, not only through the confirmation
        // toast.
        val clipboard = slips.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(barcode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copiado para área de transferência.", ShadowToast.getTextOfLatestToast())
        slip.findViewById<View>(R.id.btnPayBoleto).performClick()
        // Paying goes through a share: the chooser's wrapped intent carries the barcode as plain
        // text.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(barcode, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // a slip without a barcode is not copied
        row(list, 2, "Coparticipação").findViewById<View>(R.id.imgvCopyBarCode).performClick()
        assertEquals("Código de barras vazio!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun memberWithoutDebitsOrSlipsSeesTheEmptyLayouts() {
        // The second member has no debits or slips on the server; both screens load
        // asynchronously, so each empty layout is polled.
        val tab = openTab(TestApp.loginToHome("654321", "senha456"), R.id.menu_atendimento, "customServiceFragment").requireView()
        assertTrue(AndroidHost.waitFor({ tab.findViewById<View>(R.id.cvDebtsConsultationEmptyLayout).visibility == View.VISIBLE }, 5000))
        tab.findViewById<View>(R.id.cvOpenSegundaViaBoletos).performClick()
        val slips = TestApp.next()
        assertTrue(AndroidHost.waitFor({ slips.findViewById<View>(R.id.cvEmptyBoletosLayout).visibility == View.VISIBLE }, 5000))
    }
}
