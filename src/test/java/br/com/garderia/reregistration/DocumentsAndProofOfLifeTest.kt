/*
 * Robolectric tests of the reregistration flow: uploading a document photo and the proof-of-life
 * steps. A new FundApiServer stub is started before each test and stopped after it, and the camera
 * permission is granted before any screen opens. Navigation goes through ReregistrationSteps.
 * Assertions read and write the stub's "reregistration" JSON, so the tests can change the photo
 * rules mid-flow and read what was uploaded or recorded.
 */
package br.com.garderia.reregistration

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.reregistration.ReregistrationSteps.at
import br.com.garderia.reregistration.ReregistrationSteps.click
import br.com.garderia.reregistration.ReregistrationSteps.holderOf
import br.com.garderia.reregistration.ReregistrationSteps.row
import br.com.garderia.reregistration.ReregistrationSteps.screen
import br.com.garderia.reregistration.ReregistrationSteps.section
import br.com.garderia.reregistration.ReregistrationSteps.step
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.reregistration.ReregistrationActivity
import com.google.gson.JsonObject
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
class DocumentsAndProofOfLifeTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
        // Granted for every test before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() = server.stop()

    /**
     * Live server state: writes through it change what the stub answers, and reads show what the
     * app sent.
     */
    private fun area(): JsonObject = server.state().getAsJsonObject("reregistration")

    /**
     * The data of account 654321 is nested under its number twice, once for the account and again
     * inside "dados".
     */
    private fun joao(): JsonObject = area().getAsJsonObject("654321").getAsJsonObject("dados").getAsJsonObject("654321")

    @Test
    fun aDocumentFrontPhotoIsTakenConfirmedAndUploaded() {
        val activity = holderOf("Maria Silva")
        activity.section("Documentos comprobatórios")
        val list = activity.at(R.id.corroborativeDocumentFragmentList).requireView().findViewById<RecyclerView>(R.id.rv_document)
        // The document list loads from the server, so the test waits for the row before tapping
        // it.
        assertTrue(AndroidHost.waitFor({ row(list, "RG ou CNH") != null }, 5000))
        row(list, "RG ou CNH")!!.performClick()

        val document = activity.at(R.id.corroborativeDocumentFragment)
        assertTrue(AndroidHost.waitFor({ document.requireView().findViewById<TextView>(R.id.tv_title).text == "RG ou CNH" }, 5000))
        document.click(R.id.cv_file_front)
        // Taking the photo moves from the camera to the confirm screen.
        activity.step(R.id.corroborativeDocumentCameraFragment, R.id.corroborativeDocumentConfirmFragment, R.id.btn_take_photo)
        // Continuing from the confirm screen uploads the photo and returns to the document screen.
        val again = activity.step(R.id.corroborativeDocumentConfirmFragment, R.id.corroborativeDocumentFragment, R.id.btn_continue)

        // The first recorded upload carries document type 1, the front side, the reregistration id
        // and a non-empty size.
        val upload = area().getAsJsonArray("uploads")[0].asJsonObject
        assertEquals("1", upload.get("TipoDocumentoId").asString)
        assertEquals("frente", upload.get("TipoFoto").asString)
        assertEquals("RC-1001", upload.get("RecadastramentoId").asString)
        assertTrue(upload.get("Tamanho").asInt > 0)
        again.click(R.id.btn_finish)
        // Finishing returns to the list, which is read again from the current screen because it is
        // a new view.
        activity.at(R.id.corroborativeDocumentFragmentList)
        val refreshed = activity.screen().requireView().findViewById<RecyclerView>(R.id.rv_document)
        assertTrue(AndroidHost.waitFor({ row(refreshed, "RG ou CNH") != null }, 5000))
        // After finishing, the first document of account 123456 is marked with flag "S".
        assertEquals("S", area().getAsJsonObject("123456").getAsJsonObject("dados").getAsJsonObject("123456")
            .getAsJsonArray("documentos")[0].asJsonObject.get("Flag").asString)
    }

    /**
     * Opens the camera from a photo screen and shoots, landing on that photo's confirm screen.
     */
    private fun ReregistrationActivity.photo(screen: Int, camera: Int, confirm: Int) {
        at(screen).click(R.id.cv_photo)
        step(camera, confirm, R.id.btn_take_photo)
    }

    @Test
    fun proofOfLifeJudgesTheSelfieDocumentAndSelfieWithDocumentThenFinishes() {
        val main = TestApp.loginToHome("654321", "senha456")
        val activity = ReregistrationSteps.openFromHome(main)
        activity.step(R.id.proofLife01Fragment, R.id.proofLifeFaceFragment)

        // A minimum size this large makes the server reject the selfie with the out-of-focus
        // message.
        area().getAsJsonObject("regrasFoto").addProperty("tamanhoMinimo", 100000000)
        activity.photo(R.id.proofLifeFaceFragment, R.id.proofLifeFaceCameraFragment, R.id.proofLifeFaceConfirmFragment)
        activity.screen().click(R.id.btn_continue)
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Foto fora de foco. Tire outra foto com boa iluminação." }, 5000))
        // Lowered to 64 so the retaken selfie is accepted.
        area().getAsJsonObject("regrasFoto").addProperty("tamanhoMinimo", 64)
        // Take-again returns to the camera, and a new shot returns to confirm.
        activity.step(R.id.proofLifeFaceConfirmFragment, R.id.proofLifeFaceCameraFragment, R.id.btn_take_again)
        activity.step(R.id.proofLifeFaceCameraFragment, R.id.proofLifeFaceConfirmFragment, R.id.btn_take_photo)

        // Selfie, document and selfie with document are confirmed in turn before the end screen.
        activity.step(R.id.proofLifeFaceConfirmFragment, R.id.proofLifeDocFragment, R.id.btn_continue)
        activity.photo(R.id.proofLifeDocFragment, R.id.proofLifeDocCameraFragment, R.id.proofLifeDocConfirmFragment)
        activity.step(R.id.proofLifeDocConfirmFragment, R.id.proofLifeFaceDocFragment, R.id.btn_continue)
        activity.photo(R.id.proofLifeFaceDocFragment, R.id.proofLifeFaceDocCameraFragment, R.id.proofLifeFaceDocConfirmFragment)
        activity.step(R.id.proofLifeFaceDocConfirmFragment, R.id.proofLifeEndFragment, R.id.btn_continue)
        activity.step(R.id.proofLifeEndFragment, R.id.holderMainFragment, R.id.btn_finish)

        val proof = joao().getAsJsonObject("provaDeVida")
        // The comparison scores stored for the proof of life are the stub's fixed values.
        assertEquals("93.2", proof.get("PercentualComparacaoDoc").asString)
        assertEquals("91.8", proof.get("PercentualComparacaoPessoaDoc").asString)
        assertTrue(proof.get("DataRealizacao").asString.isNotEmpty())
        activity.finish()
        // Once proof of life is recorded, opening reregistration again lands on its start screen.
        ReregistrationSteps.openFromHome(main).at(R.id.reregistrationStartFragment)
    }

    @Test
    fun proofOfLifeByMessageShowsThePin() {
        // Proof-of-life type 1 is set before opening, so the flow starts on the message screen
        // instead of the photos.
        joao().getAsJsonObject("provaDeVida").addProperty("TipoProvaVida", 1)
        val activity = ReregistrationSteps.open("654321", "senha456")
        val message = activity.at(R.id.proofLifeMessageFragment)
        // The PIN comes from the server, so the test waits for it to appear.
        assertTrue(AndroidHost.waitFor({ message.requireView().findViewById<TextView>(R.id.tv_pin_code).text == "4821" }, 5000))
        message.click(R.id.btn_finish_reregistration)
        // Finishing from the message screen closes the whole reregistration activity.
        assertTrue(activity.isFinishing)
    }
}
