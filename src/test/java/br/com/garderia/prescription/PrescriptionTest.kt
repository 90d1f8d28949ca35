/*
 * Exercises the prescription history for a logged-in member on the stub server. It covers browsing
 * categories with a search, opening a month's photos and a prescription's detail and info sheet,
 * adding a prescription through the two-step photo flow, deleting one, and the empty layout of a
 * member with none. The list helpers read the laid-out rows of whichever history list the screen
 * holds, after idling the main looper so pending work lands first. Step two is also built directly
 * with a chosen image hash to check its form validation and the server's error message.
 */
package br.com.garderia.prescription

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionDetailActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryCategoriesCategoriesActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryMonthListActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep01Activity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionStep02Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class PrescriptionTest {

    private lateinit var server: FundApiServer

    @Before
    fun start() {
        server = TestApp.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun browseBySpecialtyWithSearchThenByMonthAndOpenOne() {
        val history = openHistory()
        // rowTexts flattens each category row into its name followed by its count, so two
        // categories give four strings.
        assertEquals(listOf("Cardiologia", "2 receitas", "Dermatologia", "1 receitas"), rowTexts(history))

        // Upper-case DERM still finds Dermatologia, so the search ignores case.
        search(history, "DERM")
        assertEquals(listOf("Dermatologia", "1 receitas"), rowTexts(history))
        search(history, "Orto")
        // With no match, the empty label shows instead of the list.
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvEmptyLabel).visibility)
        search(history, "")

        row(history, "Cardiologia").findViewById<View>(R.id.clCategoryContainer).performClick()
        val months = TestApp.next() as PrescriptionHistoryMonthListActivity
        // The wait's result is not asserted; the assertEquals after it fails if the months never
        // arrive newest first.
        AndroidHost.waitFor({ rowTexts(months) == listOf("Outubro/2026", "Agosto/2026") }, 5000)
        assertEquals(listOf("Outubro/2026", "Agosto/2026"), rowTexts(months))

        // photos finds the October row and returns the photo rows of its inner list.
        photos(months, "Outubro/2026")[0].findViewById<View>(R.id.onClickPhotoContainer).performClick()
        assertTrue(TestApp.next() is PrescriptionDetailActivity)
    }

    @Test
    fun addAPrescriptionPhotoAndSeeItListed() {
        openHistory().findViewById<View>(R.id.fabRequestNewPrescriptionHistory).performClick()
        val step1 = TestApp.next() as PrescriptionStep01Activity

        // Next stays hidden until an image is chosen.
        assertEquals(View.GONE, step1.findViewById<View>(R.id.btnNextStep).visibility)
        pickImage(step1)
        assertTrue(AndroidHost.waitFor({ step1.findViewById<View>(R.id.btnNextStep).visibility == View.VISIBLE }, 5000))
        step1.findViewById<View>(R.id.btnNextStep).performClick()

        val step2 = TestApp.next() as PrescriptionStep02Activity
        fillAndSave(step2, "Clínica Médica", "Centro Médico Tijuca", "Gripe", "Repouso e hidratação")
        assertTrue(AndroidHost.waitFor({ ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }, 5000))
        assertEquals("Receita cadastrada com sucesso!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val history = TestApp.next() as PrescriptionHistoryCategoriesCategoriesActivity
        // Six texts means three categories; the new Clínica Médica one falls alphabetically
        // between the two existing ones.
        AndroidHost.waitFor({ rowTexts(history).size == 6 }, 5000)
        assertEquals(listOf("Cardiologia", "2 receitas", "Clínica Médica", "1 receitas", "Dermatologia", "1 receitas"),
            rowTexts(history))
    }

    @Test
    fun viewAPrescriptionWithItsInformationSheetAndDeleteIt() {
        val history = openHistory()
        row(history, "Dermatologia").findViewById<View>(R.id.clCategoryContainer).performClick()
        val months = TestApp.next()
        AndroidHost.waitFor({ rowTexts(months).isNotEmpty() }, 5000)
        photos(months, "Setembro/2026")[0].findViewById<View>(R.id.onClickPhotoContainer).performClick()
        val detail = TestApp.next() as AppCompatActivity

        detail.findViewById<View>(R.id.icPhotoInfo).performClick()
        AndroidHost.waitFor({ detail.supportFragmentManager.findFragmentByTag("Prescription_Info_Detail") != null }, 5000)
        val sheet = detail.supportFragmentManager.findFragmentByTag("Prescription_Info_Detail") as DialogFragment
        assertEquals(listOf("Dermatologia", "Centro Médico Tijuca", "Dermatite", "Pomada duas vezes ao dia por 10 dias"),
            listOf(R.id.tvCategoryLabel, R.id.tvClinicDescriptionLabel, R.id.tvSubject, R.id.tvAnnotations)
                .map { sheet.requireView().findViewById<TextView>(it).text.toString() })
        // The sheet is dismissed before the delete icon is tapped on the screen behind it.
        sheet.dismiss()

        detail.findViewById<View>(R.id.icDeletePhoto).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Deseja realmente excluir esta receita?", shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Item excluído com sucesso!" }, 5000))

        // After the delete, the app returns to the category history, where only Cardiologia
        // remains.
        val after = TestApp.next() as PrescriptionHistoryCategoriesCategoriesActivity
        AndroidHost.waitFor({ rowTexts(after).isNotEmpty() }, 5000)
        assertEquals(listOf("Cardiologia", "2 receitas"), rowTexts(after))
    }

    @Test
    fun stepTwoChecksTheFormThenTheImageAndShowsTheServerMessage() {
        // Logs in first; step two is then built directly instead of being reached through step
        // one.
        TestApp.loginToHome()
        val noHash = openStep2("")
        noHash.findViewById<View>(R.id.btnSavePrescription).performClick()
        // Checked without waiting: an empty form is rejected on the click itself.
        assertEquals("Preencha todos os campos!", ShadowToast.getTextOfLatestToast())
        fillAndSave(noHash, "Cardiologia", "Clínica Coração Carioca", "Retorno", "Exames")
        // With the form filled but an empty image hash, a different message appears, so the form
        // is checked before the image.
        assertEquals("Preencha os campos obrigatórios!", ShadowToast.getTextOfLatestToast())

        fillAndSave(openStep2("nao-enviada"), "Cardiologia", "Clínica Coração Carioca", "Retorno", "Exames")
        // A non-empty hash passes both checks, so the request reaches the server and its reply
        // message is shown as a toast.
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Imagem da receita não encontrada" }, 5000))
    }

    @Test
    fun aMemberWithoutPrescriptionsSeesTheEmptyLayout() {
        val history = openHistory("654321", "senha456")
        assertTrue(AndroidHost.waitFor({ history.findViewById<View>(R.id.tvEmptyLabel).visibility == View.VISIBLE }, 5000))
        // In the empty layout the list is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, history.findViewById<View>(R.id.rvPrescriptionHistory).visibility)
    }

    /** Home tab card "Histórico de receitas" to the history, with its specialties loaded (when any). */
    private fun openHistory(idfrg: String = "123456", password: String = "senha123"): Activity {
        val main = TestApp.loginToHome(idfrg, password)
        // openHomeCard opens the home card with this title; the cast fails if another screen comes
        // up.
        val history = TestApp.openHomeCard(main, "Histórico de receitas") as PrescriptionHistoryCategoriesCategoriesActivity
        // Loading ends when the progress bar is gone; the wait's result is ignored, so a slow load
        // shows up in the caller's own checks.
        AndroidHost.waitFor({ history.findViewById<View>(R.id.progessBarPrescriptionHistory).visibility == View.GONE }, 5000)
        return history
    }

    private fun openStep2(hash: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Built straight from an intent carrying the ImageHash extra, skipping step one; setup()
        // takes the screen through create, start and resume.
        val step2 = Robolectric.buildActivity(PrescriptionStep02Activity::class.java,
            Intent(app, PrescriptionStep02Activity::class.java).putExtra("ImageHash", hash)).setup().get()
        // Nine spinner entries means the specialties have loaded.
        assertTrue(AndroidHost.waitFor({ step2.findViewById<Spinner>(R.id.spinnerSpecialties).count == 9 }, 5000))
        return step2
    }

    /** Answers the gallery pick the screen asked for with a small image file. */
    private fun pickImage(step1: Activity) {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front so that tapping the placeholder goes straight to
        // the picker instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES")
        step1.findViewById<View>(R.id.icNewImagePlaceHolder).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        val file = File(app.cacheDir, "receita.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        // The picked file comes back as the result of the exact intent the screen started, with a
        // file URI as its data.
        shadowOf(step1).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun fillAndSave(step2: Activity, specialty: String, clinic: String, subject: String, notes: String) {
        val spinner = step2.findViewById<Spinner>(R.id.spinnerSpecialties)
        AndroidHost.waitFor({ spinner.count > 1 }, 5000)
        // Selects the first position whose item equals the given name; first() throws if the
        // spinner lacks it.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == specialty })
        step2.findViewById<EditText>(R.id.edAccredited).setText(clinic)
        step2.findViewById<EditText>(R.id.edSubject).setText(subject)
        step2.findViewById<EditText>(R.id.edAnnotations).setText(notes)
        step2.findViewById<View>(R.id.btnSavePrescription).performClick()
    }

    private fun search(history: Activity, text: String) =
        history.findViewById<EditText>(R.id.edSearchPrescriptionHistory).setText(text)

    /**
     * The category screen holds rvPrescriptionHistory; on the month screen that lookup gives null
     * and the months list is used instead.
     */
    private fun list(activity: Activity): RecyclerView =
        activity.findViewById(R.id.rvPrescriptionHistory) ?: activity.findViewById(R.id.rvMonthsList)

    /**
     * Only laid-out children are returned, so rows scrolled out of view are missed.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(activity: Activity, text: String): View {
        AndroidHost.waitFor({ rows(list(activity)).any { text in texts(it) } }, 5000)
        // Throws if the text has not appeared within the wait.
        return rows(list(activity)).first { text in texts(it) }
    }

    /** The texts of the list's rows; the month rows' own label only (their photos have none). */
    private fun rowTexts(activity: Activity): List<String> {
        // Idling the main looper first lets work posted to it, for instance after a search, run
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        return if (list(activity).visibility == View.VISIBLE) rows(list(activity)).flatMap { texts(it) } else emptyList()
    }

    /**
     * Each month row nests its own list of photo rows.
     */
    private fun photos(months: Activity, month: String): List<View> =
        rows(row(months, month).findViewById(R.id.rvMonthListItem))

    /**
     * Blank texts are dropped, so photo rows add nothing to a month row's texts; hidden views are
     * not skipped here.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * PNG is decoded and written to a file by pickImage.
     */
    companion object {
        /** A 2x2 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAD0lEQVR4nGNg6KwGIQgFABqSBBFn/ekAAAAAAElFTkSuQmCC"
    }
}
