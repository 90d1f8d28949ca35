/*
 * Walks the accredited network screens on the stub server: the specialty list reached as a visitor
 * or from a member's home card, the general filter and its per-field filter screens, the provider
 * list, detail, map and favourites, and the refresh dialog that downloads a newer network version.
 * Screens follow one another through TestApp.next. Lists are read by binding every adapter
 * position into a fresh row, so rows need no layout and each carries what the adapter binds.
 * Server state is edited as JSON between steps to add a specialty, raise the version or break the
 * download.
 */
package br.com.garderia.network

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailActivity
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.filterGeneral.FilterGeneralActivity
import br.com.garderia.ui.accreditedNetwork.fullList.AccreditedNetworkFullListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.ui.accreditedNetwork.map.AccreditedNetworkMapActivity
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowInstrumentation

@RunWith(RobolectricTestRunner::class)
class AccreditedNetworkTest {

    private lateinit var server: FundApiServer
    /**
     * A getter, so each use asks Robolectric for the current application instead of keeping one
     * from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A new server per test; state edits made through server.state() last only until tearDown.
        server = TestApp.startServer()
        // The filter choices live in a Kotlin object, which outlives one test in the same sandbox.
        AccreditedNetworkManager.apply { state = "RIO DE JANEIRO"; city = "RIO DE JANEIRO"; specialty = null; clear() }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun networkDataIsStoredOnStartAndTheRefreshDialogReloadsIt() {
        val specialties = visitorNetwork()
        // The specialties the server sends in its sync payload; the screen is expected to show all
        // their descriptions in alphabetical order.
        val stored = server.state().getAsJsonObject("system").getAsJsonObject("sync").getAsJsonArray("specialties")
        assertEquals(stored.map { it.asJsonObject["description"].asString }.sorted(), names(specialties, R.id.recyclerViewSpecialties))

        addSpecialty("Neurologia", newVersion = true)
        // Confirming the dialog downloads the newer version, after which Neurologia appears and
        // exactly one notification with this title has been posted.
        refresh(specialties, DialogInterface.BUTTON_POSITIVE)
        assertTrue(AndroidHost.waitFor({ "Neurologia" in names(specialties, R.id.recyclerViewSpecialties) }, 5000))
        assertEquals(listOf("Rede credenciada atualizada!"), notificationTitles())
    }

    @Test
    fun visitorFindsAProviderAndCallsSharesAndGetsDirections() {
        val specialties = visitorNetwork()
        // The expected result leaves out Cardiologia, which does contain an "o", so the search
        // does not match anywhere inside a name.
        specialties.findViewById<EditText>(R.id.edSearchSpecialties).setText("o")
        assertEquals(listOf("Odontologia", "Oftalmologia", "Ortopedia e Traumatologia"), names(specialties, R.id.recyclerViewSpecialties))
        specialties.findViewById<EditText>(R.id.edSearchSpecialties).setText("")
        // The field is emptied first so the full specialty list is back before a row is tapped.
        tapRow(specialties, R.id.recyclerViewSpecialties, "Clínica Médica")

        val general = TestApp.next() as FilterGeneralActivity
        assertEquals("Clínica Médica", text(general, R.id.txtSpecialty))
        // The general filter opens with the tapped specialty and the state preset in setUp.
        assertEquals("RIO DE JANEIRO", text(general, R.id.txtState))
        general.findViewById<View>(R.id.btnGeneralFilter).performClick()
        val list = TestApp.next() as AccreditedNetworkFullListActivity
        assertEquals(listOf("Centro Médico Tijuca", "Clínica Coração Carioca", "Hospital Botafogo"), names(list, R.id.recyclerViewFullList))
        list.findViewById<EditText>(R.id.edSearchFullListFilter).setText("c")
        assertEquals(listOf("Centro Médico Tijuca", "Clínica Coração Carioca"), names(list, R.id.recyclerViewFullList))

        tapRow(list, R.id.recyclerViewFullList, "Clínica Coração Carioca")
        val detail = TestApp.next() as AccreditedNetworkListDetailActivity
        assertEquals("Clínica Coração Carioca", text(detail, R.id.tvMainDetailTitle))
        assertEquals("(21) 2255-1000", text(detail, R.id.tvPhoneDetail))
        assertEquals("GardeRia Saúde Essencial\nGardeRia Saúde Plus", text(detail, R.id.tvPlans))

        detail.findViewById<View>(R.id.callButton).performClick()
        // Each nextStartedActivity call takes the oldest intent not yet read, so the three buttons
        // must be checked in the order they are tapped.
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The phone number goes into the tel: URI exactly as displayed, parentheses and spaces
        // included.
        assertEquals("tel:(21) 2255-1000", call.data.toString())
        detail.findViewById<View>(R.id.shareButton).performClick()
        // Sharing starts a chooser; the ACTION_SEND intent itself is carried in the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Telefone: (21) 2255-1000"))
        detail.findViewById<View>(R.id.directionButton).performClick()
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertTrue(directions.data.toString().startsWith("http://maps.google.com/?q=Rua Barata Ribeiro, 370 - COPACABANA"))
    }

    @Test
    fun memberOpensTheNetworkFromTheHomeCardAndTheMapFromTheList() {
        val main = TestApp.loginToHome()
        // The home grid fills asynchronously, so the card is waited for before it is tapped.
        assertTrue(AndroidHost.waitFor({ "Rede credenciada" in names(main, R.id.recyclerViewHomeLogged) }, 5000))
        tapRow(main, R.id.recyclerViewHomeLogged, "Rede credenciada")
        // nextOf skips whatever screens start before the specialty list.
        val specialties = nextOf<AccreditedNetworkSpecialtyActivity>()
        tapRow(specialties, R.id.recyclerViewSpecialties, "Cardiologia")
        TestApp.next().findViewById<View>(R.id.btnGeneralFilter).performClick()
        val list = TestApp.next()
        // Cardiologia lists only two providers, against three for Clínica Médica in the visitor
        // test.
        assertEquals(listOf("Clínica Coração Carioca", "Hospital Botafogo"), names(list, R.id.recyclerViewFullList))

        list.findViewById<View>(R.id.imgvMap).performClick()
        val map = TestApp.next() as AccreditedNetworkMapActivity
        assertEquals("Rede credenciada", text(map, R.id.tvToolbarTitle))
        map.findViewById<View>(R.id.imgvFavoritesWhite).performClick()
        assertTrue(TestApp.next() is AccreditedNetworkFavoritesListActivity)
    }

    @Test
    fun favouritesAreMarkedListedOpenedUnmarkedAndSurviveARefresh() {
        tapRow(visitorNetwork(), R.id.recyclerViewSpecialties, "Cardiologia")
        val general = TestApp.next()
        general.findViewById<View>(R.id.btnGeneralFilter).performClick()
        val list = TestApp.next()
        tapRow(list, R.id.recyclerViewFullList, "Hospital Botafogo")
        val hospital = TestApp.next()
        // Favouriting swaps the detail's buttons, so the unfavourite button becomes visible.
        hospital.findViewById<View>(R.id.favoriteButton).performClick()
        assertEquals(View.VISIBLE, hospital.findViewById<View>(R.id.unfavoriteButton).visibility)
        // The earlier list screen is still usable, so a second provider is opened from it; that
        // one shows the favourite button, meaning it was not marked.
        tapRow(list, R.id.recyclerViewFullList, "Clínica Coração Carioca")
        assertEquals(View.VISIBLE, TestApp.next().findViewById<View>(R.id.favoriteButton).visibility)

        // A newer network version rewrites every table but the favourites.
        general.findViewById<View>(R.id.cardSpecialty).performClick()
        // The specialty list brought up from the general filter's specialty card; the refresh runs
        // from this screen.
        val specialties = TestApp.next()
        addSpecialty("Neurologia", newVersion = true)
        refresh(specialties, DialogInterface.BUTTON_POSITIVE)
        assertTrue(AndroidHost.waitFor({ "Neurologia" in names(specialties, R.id.recyclerViewSpecialties) }, 5000))

        specialties.findViewById<View>(R.id.imgvFavoritesWhite).performClick()
        val favourites = TestApp.next()
        // After the refresh, only the provider marked before it is listed.
        assertEquals(listOf("Hospital Botafogo"), names(favourites, R.id.recyclerViewFavoritesList))
        tapRow(favourites, R.id.recyclerViewFavoritesList, "Hospital Botafogo")
        val detail = TestApp.next()
        assertEquals("Hospital Botafogo", text(detail, R.id.tvMainDetailTitle))
        assertEquals("(21) 2537-9000", text(detail, R.id.tvPhoneDetail))
        detail.findViewById<View>(R.id.unfavoriteButton).performClick()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.favoriteButton).visibility)

        detail.findViewById<View>(R.id.imgvFavoritesWhite).performClick()
        // Once the last favourite is removed, the favourites screen shows its empty-state text.
        assertTrue("Você ainda não tem favoritos" in AndroidHost.texts(TestApp.next()))
    }

    @Test
    fun eachFilterScreenNarrowsTheSearchAndClearingResetsThem() {
        tapRow(visitorNetwork(), R.id.recyclerViewSpecialties, "Clínica Médica")
        val general = TestApp.next()

        // Both districts are tapped in turn; the summary lists them in that order, joined by a
        // comma.
        choose(general, R.id.cardDistrict, R.id.recyclerViewNeighborhoodFilter, R.id.btnNeighborhoodFilter, "COPACABANA", "BOTAFOGO")
        assertEquals("COPACABANA, BOTAFOGO", text(general, R.id.txtDistrict))
        assertEquals(listOf("Clínica Coração Carioca", "Hospital Botafogo"), search(general))
        choose(general, R.id.cardAccreditedType, R.id.recyclerViewAccreditedType, R.id.btnAccreditedTypeFilter, "Hospital")
        assertEquals(listOf("Hospital Botafogo"), search(general))

        general.findViewById<View>(R.id.tvClearGeneralFiltersButton).performClick()
        assertEquals(listOf("Clínica Médica", "RIO DE JANEIRO", "RIO DE JANEIRO", "Todos", "Todos"),
            listOf(R.id.txtSpecialty, R.id.txtState, R.id.txtCity, R.id.txtDistrict, R.id.txtAccreditedType).map { text(general, it) })
        assertEquals(3, search(general).size)

        choose(general, R.id.cardPlan, R.id.recyclerViewHealthInsuranceFilter, R.id.btnHealthInsuranceFilter, "GardeRia Saúde Essencial")
        assertEquals(listOf("Centro Médico Tijuca", "Clínica Coração Carioca"), search(general))
        // The plan screen reopens with the chosen plan marked.
        general.findViewById<View>(R.id.cardPlan).performClick()
        val plans = TestApp.next()
        val essential = rows(plans, R.id.recyclerViewHealthInsuranceFilter).first { "GardeRia Saúde Essencial" in texts(it) }
        assertEquals(View.VISIBLE, essential.findViewById<View>(R.id.imgvCheckednsurance).visibility)
        // Leaving without confirming keeps the plan choice as it was.
        plans.finish()
        choose(general, R.id.cardQualification, R.id.recyclerViewQualificationTypeFilter, R.id.btnQualificationTypeFilter, "Programa de Acreditação")
        assertEquals(listOf("Clínica Coração Carioca"), search(general))
        choose(general, R.id.cardQualification, R.id.recyclerViewQualificationTypeFilter, R.id.btnQualificationTypeFilter, "Qualidade Monitorada")
        assertEquals(emptyList<String>(), search(general))

        general.findViewById<View>(R.id.tvClearGeneralFiltersButton).performClick()
        choose(general, R.id.cardState, R.id.recyclerViewStateFilter, R.id.btnStateFilter, "MINAS GERAIS")
        assertEquals("Todos", text(general, R.id.txtCity))
        choose(general, R.id.cardCity, R.id.recyclerViewCityFilter, R.id.btnCityFilter, "BELO HORIZONTE")
        assertEquals(listOf("Clínica da Mulher Funcionários"), search(general))
    }

    @Test
    fun refreshDownloadsOnlyANewerVersionAndAFailedDownloadOffersARetry() {
        val specialties = visitorNetwork()
        addSpecialty("Neurologia", newVersion = false)
        // Declining the dialog starts no download, so no notification is posted.
        refresh(specialties, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(notificationTitles().isEmpty())
        refresh(specialties, DialogInterface.BUTTON_POSITIVE)
        assertTrue(AndroidHost.waitFor({ notificationTitles().isNotEmpty() }, 5000))
        // Confirming does contact the server, but since the version was not raised the stored
        // network is kept and Neurologia stays absent.
        assertFalse("Neurologia" in names(specialties, R.id.recyclerViewSpecialties))

        // A newer version whose download fails keeps the stored network and offers a retry.
        val system = server.state().getAsJsonObject("system")
        val sync = system.remove("sync")
        // The sync entry is swapped for a plain string while the version is raised, so the app
        // sees a newer version whose download fails; the original object is kept to be put back
        // later.
        system.addProperty("sync", "indisponível")
        system.getAsJsonObject("currentVersion").addProperty("version", 99)
        refresh(specialties, DialogInterface.BUTTON_POSITIVE)
        assertTrue(AndroidHost.waitFor({ specialties.findViewById<View>(R.id.clAtualizar).visibility == View.VISIBLE }, 5000))
        specialties.findViewById<View>(R.id.btnAtualizar).performClick()
        // Retrying while the download is still broken leaves the stored list of 8 names in place.
        assertEquals(8, names(specialties, R.id.recyclerViewSpecialties).size)

        // That version was not stored, so the next refresh downloads it.
        system.add("sync", sync)
        refresh(specialties, DialogInterface.BUTTON_POSITIVE)
        assertTrue(AndroidHost.waitFor({ "Neurologia" in names(specialties, R.id.recyclerViewSpecialties) }, 5000))
    }

    // ---------------------------------------------------------------- steps

    /** From the launcher through the introduction and the visitor home's network tile. */
    private fun visitorNetwork(): Activity {
        // Starts from the splash screen; the introduction is skipped and the visitor home's
        // network tile opens the specialty list.
        AndroidHost.launch(SplashScreenActivity::class.java)
        TestApp.next().findViewById<View>(R.id.skipIntroduction).performClick()
        TestApp.next().findViewById<View>(R.id.cl_container_rede_credenciada).performClick()
        return nextOf<AccreditedNetworkSpecialtyActivity>()
    }

    private inline fun <reified T : Activity> nextOf(): T {
        var next = TestApp.next()
        // Keeps taking started screens until one of type T arrives, dropping the others.
        while (next !is T) next = TestApp.next()
        return next
    }

    private fun addSpecialty(name: String, newVersion: Boolean) {
        val system = server.state().getAsJsonObject("system")
        // The specialty is appended to the server's sync payload; it reaches the app only when a
        // download happens.
        system.getAsJsonObject("sync").getAsJsonArray("specialties").add(JsonObject().apply {
            addProperty("specialtyId", 99); addProperty("description", name)
        })
        // Raising the advertised version to 99 is what makes a refresh treat the payload as newer;
        // without it, the stored network is kept.
        if (newVersion) system.getAsJsonObject("currentVersion").addProperty("version", 99)
    }

    private fun refresh(specialties: Activity, button: Int) {
        specialties.findViewById<View>(R.id.imgvUpdate).performClick()
        // The update icon shows the refresh dialog; its title is checked so that a wrong dialog
        // fails here instead of at the button.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Atualização de rede credenciada", shadowOf(dialog).title.toString())
        dialog.getButton(button).performClick()
    }

    /**
     * Titles of every notification posted so far, null where a notification has no title.
     */
    private fun notificationTitles(): List<String?> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) }

    /** Opens a filter screen from the general filter, taps the rows with these labels and confirms. */
    private fun choose(general: Activity, card: Int, listId: Int, confirm: Int, vararg labels: String) {
        general.findViewById<View>(card).performClick()
        val screen = TestApp.next()
        // Labels are tapped in the given order; the confirm button then returns the choices to the
        // general filter.
        labels.forEach { tapRow(screen, listId, it) }
        screen.findViewById<View>(confirm).performClick()
        // Back on the general filter, which rebuilds its summaries when it resumes.
        ShadowInstrumentation.getInstrumentation().apply { callActivityOnPause(general); callActivityOnResume(general) }
    }

    /** The names the full list shows for the current filters. */
    private fun search(general: Activity): List<String> {
        general.findViewById<View>(R.id.btnGeneralFilter).performClick()
        val list = TestApp.next()
        // The list screen is finished once read, so the next search or choose call starts again
        // from the general filter.
        return names(list, R.id.recyclerViewFullList).also { list.finish() }
    }

    /** Each row of a list as the user sees it (bound by the list's own adapter); none when the list is hidden. */
    private fun rows(activity: Activity, listId: Int): List<View> {
        AndroidHost.waitFor({ true }, 0)
        val list = activity.findViewById<RecyclerView>(listId)
        // A hidden list, or one with no adapter, gives no rows, so names and tapRow see nothing
        // there.
        if (list.visibility != View.VISIBLE || list.adapter == null) return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every adapter position gets a new view holder bound by the adapter itself, so off-screen
        // rows are included and a tapped row runs whatever listener the bind sets; these rows are
        // never attached to the list.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    /**
     * A row's name is its first visible text; a row with none makes first() throw.
     */
    private fun names(activity: Activity, listId: Int) = rows(activity, listId).map { texts(it).first() }

    /**
     * Throws NoSuchElementException when no row shows the label.
     */
    private fun tapRow(activity: Activity, listId: Int, label: String) =
        rows(activity, listId).first { label in texts(it) }.performClick()

    private fun texts(view: View): List<String> = when {
        // Visibility is checked first, so a hidden view hides all text beneath it; an EditText,
        // being a TextView, gives its current text.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
