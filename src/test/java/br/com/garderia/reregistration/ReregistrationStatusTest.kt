/*
 * Checks how the reregistration is entered and closed at the level of the whole household rather
 * than of one section. Each test edits the stub server's reregistration entry for member 123456
 * through member(), then drives the activity and checks the screen reached, the dialog text or the
 * stored fields. The home card chooses its first screen from codigoMensagem. A failed load closes
 * the activity with a toast. Finishing a participant needs every section status set, and finishing
 * the whole reregistration needs every participant's Status set to 2.
 */
package br.com.garderia.reregistration

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.reregistration.ReregistrationSteps.at
import br.com.garderia.reregistration.ReregistrationSteps.click
import br.com.garderia.reregistration.ReregistrationSteps.dialogText
import br.com.garderia.reregistration.ReregistrationSteps.openFromHome
import br.com.garderia.reregistration.ReregistrationSteps.row
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReregistrationStatusTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the live JSON object, so properties added to it change what the next request sees.
     */
    private fun member() = server.state().getAsJsonObject("reregistration").getAsJsonObject("123456")

    @Test
    fun theHomeCardRoutesByStatusCodeToStartMessageAndProtocol() {
        val main = TestApp.loginToHome()
        // With the stub's initial data the card opens the start screen and greets the member by
        // first name.
        val start = openFromHome(main).at(R.id.reregistrationStartFragment)
        assertTrue(start.requireView().findViewById<TextView>(R.id.tv_welcome).text.startsWith("Olá, Maria!"))

        // Each reopening from the same home activity reads codigoMensagem again. Code 3 shows the
        // under-analysis message instead of the start screen.
        member().addProperty("codigoMensagem", 3)
        val message = openFromHome(main).at(R.id.reregistrationMessageFragment)
        assertEquals("Seu recadastramento foi enviado e está em análise. Aguarde o retorno da GardeRia.",
            message.requireView().findViewById<TextView>(R.id.tv_message).text.toString())

        member().addProperty("codigoMensagem", 2)
        // Code 2 leads to the protocol screen, which shows the stored protocol as it is.
        member().addProperty("protocolo", "2026-000871")
        val protocol = openFromHome(main).at(R.id.reregistrationProtocolFragment)
        assertEquals("2026-000871", protocol.requireView().findViewById<TextView>(R.id.tv_pin_code).text.toString())
    }

    @Test
    fun aServerErrorIsShownAndClosesTheReregistration() {
        // Without the member's entry the server answers with an error. The activity has to show
        // the message as a toast and finish itself.
        server.state().getAsJsonObject("reregistration").remove("123456")
        val activity = ReregistrationSteps.open()
        assertTrue(AndroidHost.waitFor({ activity.isFinishing }, 5000))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Recadastramento não encontrado"))
    }

    @Test
    fun aRepresentativeSeesThePowerOfAttorneyAndTheWholeReregistrationFinishesOnceEveryoneIsDone() {
        val activity = ReregistrationSteps.open()
        activity.at(R.id.reregistrationStartFragment).click(R.id.btn_start_reregistration)
        val participants = activity.at(R.id.participantsFragment)
        val list = participants.requireView().findViewById<RecyclerView>(R.id.rv_participants)
        assertTrue(AndroidHost.waitFor({ row(list, "Carlos Silva") != null }, 5000))

        participants.click(R.id.btn_finish_reregistration)
        // Finishing too early lists, in order, every participant who is still missing.
        assertEquals("Conclua o cadastro de: Maria Silva, Carlos Silva, Ana Silva.", dialogText())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Carlos Silva opens the power-of-attorney screen first, with its stored expiry date, and
        // only then the sections menu.
        row(list, "Carlos Silva")!!.findViewById<android.view.View>(R.id.clParticipant).performClick()
        val procurator = activity.at(R.id.procuratorFragment)
        assertTrue(AndroidHost.waitFor({
            procurator.requireView().findViewById<TextView>(R.id.et_procuration_date).text.toString() == "31/12/2027"
        }, 5000))
        procurator.click(R.id.btn_start_reregistration)
        activity.at(R.id.holderMainFragment)
        // Two back presses return from the sections menu, through the power of attorney, to the
        // participants list.
        activity.onBackPressed()
        activity.onBackPressed()

        // Once every person's Status is 2, finishing succeeds: it shows a protocol and sets
        // codigoMensagem to 2, which the home card uses to route to the protocol screen.
        member().getAsJsonArray("pessoas").forEach { it.asJsonObject.addProperty("Status", 2) }
        activity.at(R.id.participantsFragment).click(R.id.btn_finish_reregistration)
        assertTrue(dialogText().startsWith("Recadastramento finalizado. Protocolo "))
        assertEquals(2, member().get("codigoMensagem").asInt)
    }

    @Test
    fun aPersonFinishesOnlyWhenEverySectionIsDone() {
        val activity = ReregistrationSteps.open()
        activity.at(R.id.reregistrationStartFragment).click(R.id.btn_start_reregistration)
        val list = activity.at(R.id.participantsFragment).requireView().findViewById<RecyclerView>(R.id.rv_participants)
        assertTrue(AndroidHost.waitFor({ row(list, "Maria Silva") != null }, 5000))
        row(list, "Maria Silva")!!.findViewById<android.view.View>(R.id.clParticipant).performClick()

        val holder = activity.at(R.id.holderMainFragment)
        val menu = holder.requireView().findViewById<RecyclerView>(R.id.rv_menu)
        assertTrue(AndroidHost.waitFor({ row(menu, "Documentos comprobatórios") != null }, 5000))
        // The menu has 7 sections, which are also the 7 names listed when none of them is done.
        assertEquals(7, menu.adapter!!.itemCount)
        holder.click(R.id.btn_finish_form)
        assertEquals("Preencha: Dados pessoais, Dados bancários, Contatos, PPE, FATCA, Outros, Documentos comprobatórios.", dialogText())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        val maria = member().getAsJsonArray("pessoas")[0].asJsonObject
        // Sets every per-section flag to "S" but leaves the overall Status alone. Finishing must
        // set that one to 2 and return to the participants list, where the row shows "Concluído".
        maria.keySet().filter { it.startsWith("Status") && it != "Status" }.forEach { maria.addProperty(it, "S") }
        holder.click(R.id.btn_finish_form)
        val participants = activity.at(R.id.participantsFragment)
        assertEquals(2, maria.get("Status").asInt)
        val again = participants.requireView().findViewById<RecyclerView>(R.id.rv_participants)
        assertTrue(AndroidHost.waitFor({ row(again, "Concluído") != null }, 5000))
    }
}
