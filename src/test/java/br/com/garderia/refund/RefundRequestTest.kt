/*
 * End-to-end tests of the two ways to request a refund, run against the FundApiServer stub. A new
 * stub is started before each test and stopped after it. The health-service path goes from the
 * type choice through attachments, form and confirmation, and then finds the new protocol on the
 * list. The medication path goes from the purchase form through beneficiary, medicament selection
 * and review. At most steps the test taps continue before filling a field and checks the toast
 * that blocks it. At the end the medication test reads the protocol the stub stored.
 */
package br.com.garderia.refund

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.refund.RefundAttachFilesActivity
import br.com.garderia.ui.refund.RefundConfirmationActivity
import br.com.garderia.ui.refund.RefundFormActivity
import br.com.garderia.ui.refund.RefundTypeStep01Activity
import br.com.garderia.ui.refund.RefundTypeStep02Activity
import br.com.garderia.ui.refundArm.beneficiary.RefundBeneficiaryActivity
import br.com.garderia.ui.refundArm.form.RefundArmFormActivity
import br.com.garderia.ui.refundArm.medicament.MedicamentSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RefundRequestTest {

    private lateinit var server: FundApiServer
    /**
     * Resolved on each access; used to read string resources for expected toast texts.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = TestApp.startServer()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aHealthServiceRefundGoesThroughItsFiveStepsAndIsThenListed() {
        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome())
        refunds.findViewById<View>(R.id.fabRequestNewRefund).performClick()
        val step01 = TestApp.next() as RefundTypeStep01Activity
        step01.findViewById<View>(R.id.cvHealthServicesRefundType).performClick()

        val step02 = TestApp.next() as RefundTypeStep02Activity
        val types = step02.findViewById<RecyclerView>(R.id.recyclerViewRefundType)
        // The type list comes from the server, so the test waits for a known row and then checks
        // that the loading bar is gone.
        assertTrue(AndroidHost.waitFor({ RefundSteps.row(types, "Fisioterapia") != null }, 5000))
        assertEquals(View.GONE, step02.findViewById<View>(R.id.progressBarRefundTypeStep02).visibility)
        RefundSteps.row(types, "Fisioterapia")!!.performClick()
        step02.findViewById<View>(R.id.tvContinue).performClick()

        val attach = TestApp.next() as RefundAttachFilesActivity
        val continueAttach = attach.findViewById<View>(R.id.tvContinue)
        // With nothing attached, continuing is refused with the receipt message.
        continueAttach.performClick()
        assertEquals(app.getString(R.string.validacao_anexo_recibo), ShadowToast.getTextOfLatestToast())
        // The second prescription cannot be attached before the first; the toast names the first
        // prescription.
        attach.findViewById<View>(R.id.ivAttachSecondMedicalPrescriptionFromGallery).performClick()
        assertEquals(app.getString(R.string.validacao_anexo_primeiro_pedido_medico), ShadowToast.getTextOfLatestToast())
        // The stub numbers uploads in order, so the receipt gets 1001 and the prescription below
        // 1002.
        RefundSteps.pickImage(attach, attach.findViewById(R.id.ivAttachReceiptFromGallery), "recibo")
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Documento enviado com sucesso!\nDocumentID: 1001" }, 5000))
        continueAttach.performClick()
        // The receipt is in, so the next missing item reported is the medical prescription.
        assertEquals(app.getString(R.string.validacao_anexo_pedido_medico), ShadowToast.getTextOfLatestToast())
        RefundSteps.pickImage(attach, attach.findViewById(R.id.ivAttachMedicalPrescriptionFromGallery), "pedido")
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Documento enviado com sucesso!\nDocumentID: 1002" }, 5000))
        continueAttach.performClick()

        val form = TestApp.next() as RefundFormActivity
        val continueForm = form.findViewById<View>(R.id.tvContinue)
        val beneficiary = form.findViewById<Spinner>(R.id.spinnerBeneficiary)
        // The beneficiary list loads asynchronously; three entries are expected before one is
        // chosen.
        assertTrue(AndroidHost.waitFor({ beneficiary.adapter?.count == 3 }, 5000))
        continueForm.performClick()
        // With no field filled, a generic message is shown.
        assertEquals("Preencha todos os campos", ShadowToast.getTextOfLatestToast())
        beneficiary.setSelection(2)
        form.findViewById<EditText>(R.id.edtSessionsAmount).setText("4")
        // Typed as cents: 40000 becomes R$ 400,00 on the confirmation screen.
        form.findViewById<EditText>(R.id.edtTotalReceiptsValue).setText("40000")
        continueForm.performClick()
        // Sessions and value are set, but CPF/CNPJ and date are still empty, so the
        // required-fields message appears.
        assertEquals("Preencha os campos obrigatórios!", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.edtCpfCnpj).setText("12345678909")
        // The field formats 11 digits as a CPF while they are typed.
        assertEquals("123.456.789-09", form.findViewById<EditText>(R.id.edtCpfCnpj).text.toString())
        form.findViewById<View>(R.id.imvRefundFormCalendar).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 10 is November and the field reads
        // 05/11/2024.
        datePicker.updateDate(2024, 10, 5)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the date listener run before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("05/11/2024", form.findViewById<EditText>(R.id.edtAttendanceDate).text.toString())
        continueForm.performClick()

        val confirmation = TestApp.next() as RefundConfirmationActivity
        // The name shown is the beneficiary at spinner index 2.
        assertEquals("Pedro Silva", confirmation.findViewById<TextView>(R.id.tvUserFullName).text.toString())
        assertEquals("R$ 400,00", confirmation.findViewById<TextView>(R.id.totalReceipts).text.toString())
        val send = confirmation.findViewById<View>(R.id.btnConcluir)
        // The send button stays hidden until the document checkbox is ticked.
        assertEquals(View.INVISIBLE, send.visibility)
        confirmation.findViewById<View>(R.id.checkDoc).performClick()
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()

        // Waits up to five seconds for the list screen the send returns to.
        val listed = AndroidHost.next(5000) as RefundActivity
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.startsWith("Solicitação enviada com sucesso.\nCódigo do reembolso: RB"))
        // The protocol code is whatever follows ": " in the success toast, for example RB followed
        // by digits.
        val code = toast.substringAfter(": ")
        val list = listed.findViewById<RecyclerView>(R.id.recyclerViewRefund)
        assertTrue(AndroidHost.waitFor({ RefundSteps.row(list, code) != null }, 5000))
        // The new protocol is listed with the under-review status.
        assertTrue(TestApp.texts(RefundSteps.row(list, code)!!).contains("Em análise"))
    }

    @Test
    fun aMedicationRefundGoesFromTheFormThroughTheMedicamentStepsToItsReview() {
        val refunds = RefundSteps.openRefundsFromHome(TestApp.loginToHome())
        refunds.findViewById<View>(R.id.fabRequestNewRefund).performClick()
        val step01 = TestApp.next() as RefundTypeStep01Activity
        step01.findViewById<View>(R.id.cvMedicamentRefundType).performClick()

        val form = TestApp.next() as RefundArmFormActivity
        val continueForm = form.findViewById<View>(R.id.btnContinue)
        // Continuing with nothing filled shows the generic fill-in message, which later steps
        // reuse.
        continueForm.performClick()
        val fillIn = app.getString(R.string.preencher_informacoes)
        assertEquals(fillIn, ShadowToast.getTextOfLatestToast())
        form.findViewById<View>(R.id.imvRefundCalendar).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 10 is November, as DatePickerDialog counts months from zero.
        datePicker.updateDate(2024, 10, 20)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Typed as cents; the same 15000 is later found stored on the server.
        form.findViewById<EditText>(R.id.edtPurchaseTotal).setText("15000")
        RefundSteps.pickImage(form, form.findViewById(R.id.ivAttachReceipt), "cupom")
        // Only the prefix is checked, because the document id given here is not fixed by this
        // test.
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast()?.startsWith("Documento enviado com sucesso!") == true }, 5000))
        continueForm.performClick()

        // The controller is kept so the beneficiary screen can be paused while the medicament
        // screen is in front and resumed afterwards, as a device would do.
        val beneficiaries = RefundSteps.nextController(RefundBeneficiaryActivity::class.java)
        val people = beneficiaries.get().findViewById<RecyclerView>(R.id.recyclerViewBeneficiaries)
        assertTrue(AndroidHost.waitFor({ RefundSteps.row(people, "Maria Silva") != null }, 5000))
        RefundSteps.row(people, "Maria Silva")!!.performClick()
        // Paused by hand, since the medicament screen is started separately and does not drive
        // this screen's lifecycle.
        beneficiaries.pause()

        val select = TestApp.next() as MedicamentSelectActivity
        // Back asks whether to cancel the medicament; the helper answers no and checks the dialog
        // closes.
        select.onBackPressed()
        assertCancelQuestion(R.string.voce_deseja_cancelar_medicamento)
        val next = select.findViewById<View>(R.id.btnContinue)
        // Nothing is selected yet, so continuing is refused.
        next.performClick()
        assertEquals(fillIn, ShadowToast.getTextOfLatestToast())
        RefundSteps.row(select.findViewById(R.id.recyclerViewMedicamentSelect), "Insulina NPH 100UI/ml")!!.performClick()
        // The selection is accepted and the screen moves to quantities and values.
        next.performClick()
        // Clears earlier toasts so the check below sees only the one from this tap, which has the
        // same text.
        ShadowToast.reset()
        next.performClick()
        assertEquals(fillIn, ShadowToast.getTextOfLatestToast())
        val row = RefundSteps.row(select.findViewById(R.id.recyclerViewMedicamentForm), "Insulina NPH 100UI/ml")!!
        row.findViewById<EditText>(R.id.edtQuantity).setText("2")
        // Typed as cents: 7500 shows as R$ 75,00 in the review.
        row.findViewById<EditText>(R.id.edtUnitValue).setText("7500")
        next.performClick()
        ShadowToast.reset()
        // With no receipt uploaded, this third stage refuses to continue.
        next.performClick()
        assertEquals(fillIn, ShadowToast.getTextOfLatestToast())
        val uploads = select.findViewById<RecyclerView>(R.id.recyclerViewUploadReceipt)
        // The first upload row takes the image. After the upload the list grows to two rows,
        // leaving a new empty slot.
        RefundSteps.pickImage(select, TestApp.rows(uploads)[0].findViewById(R.id.ivAttachReceiptFromGallery), "receita")
        assertTrue(AndroidHost.waitFor({ uploads.adapter!!.itemCount == 2 }, 5000))
        next.performClick()
        // The last continue closes the medicament screen, handing control back to the beneficiary
        // screen.
        assertTrue(select.isFinishing)

        beneficiaries.resume()
        // Back here asks about cancelling the whole refund, not just the medicament.
        beneficiaries.get().onBackPressed()
        assertCancelQuestion(R.string.voce_deseja_cancelar_reembolso)
        val finish = beneficiaries.get().findViewById<View>(R.id.btnConcluir)
        assertEquals(View.VISIBLE, finish.visibility)
        // The first tap on this button shows the review of the chosen items; the second tap below
        // sends the request.
        finish.performClick()
        val review = RefundSteps.row(beneficiaries.get().findViewById(R.id.recyclerViewBeneficiaryVerify), "Maria Silva")!!
        assertTrue(TestApp.texts(review).containsAll(listOf("Insulina NPH 100UI/ml", "Qtde: 2", "Valor: R$ 75,00")))
        finish.performClick()

        assertTrue(AndroidHost.next(5000) is RefundActivity)
        // Medication refund codes start with RM, while the health-service codes above start with
        // RB.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Solicitação enviada com sucesso.\nCódigo do reembolso: RM"))
        // The new request is the last protocol stored for account 123456.
        val stored = server.state()["refunds"].asJsonObject["123456"].asJsonObject["protocols"].asJsonArray.last().asJsonObject
        // The stored value is the purchase total typed on the form, not the medicament subtotal.
        assertEquals(15000, stored["refundDetails"].asJsonArray[0].asJsonObject["displayedValue"].asInt)
    }

    /** The cancel question is asked; "no" keeps the user on the screen. */
    private fun assertCancelQuestion(message: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // button2 is the dialog's negative button, the "no" answer.
        dialog.findViewById<View>(android.R.id.button2).performClick()
        // The dismissal is posted to the main thread, so it runs before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!dialog.isShowing)
    }
}
