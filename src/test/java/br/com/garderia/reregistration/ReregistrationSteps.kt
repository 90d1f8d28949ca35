package br.com.garderia.reregistration

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.TestApp.texts
import br.com.garderia.stub.AndroidHost
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.reregistration.ReregistrationActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Shared steps of the reregistration tests: the way in from the home tab and the graph's screens. */
object ReregistrationSteps {

    /** Taps the home tab's "Recadastramento" card and returns the screen it opens. */
    fun openFromHome(main: MainActivity): ReregistrationActivity {
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        assertTrue(AndroidHost.waitFor({ row(grid, "Recadastramento") != null }, 10000))
        row(grid, "Recadastramento")!!.performClick()
        // The card starts a new activity, and TestApp.next() hands it back.
        return TestApp.next() as ReregistrationActivity
    }

    fun open(idfrg: String = "123456", password: String = "senha123") =
        openFromHome(TestApp.loginToHome(idfrg, password))

    /**
     * The navigation host's primary fragment is the current destination's fragment. The !! fails
     * when there is none.
     */
    fun ReregistrationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reregistration) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Waits until the graph shows the destination, then returns its fragment. */
    fun ReregistrationActivity.at(destination: Int): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_reregistration) as NavHostFragment
        // The destination's fragment may exist before its view, so the wait checks both. The
        // failure message names the expected screen and the actual one.
        assertTrue("not at ${resources.getResourceEntryName(destination)} but ${host.navController.currentDestination?.label}",
            AndroidHost.waitFor({ host.navController.currentDestination?.id == destination && screen().view != null }, 10000))
        return screen()
    }

    /** The list row (laid out) showing the text, or null. */
    fun row(list: RecyclerView, text: String): View? {
        laidOut(list)
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (texts(child).contains(text)) return child
        }
        return null
    }

    /** Lays the list out on a tall screen, so that its rows exist as children. */
    fun laidOut(list: RecyclerView): RecyclerView {
        // 1080 by 5000 pixels is tall enough for these lists to lay out every row. A row below
        // 5000 would not be a child and would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list
    }

    /** The message of the dialog now showing (the loading dialog has none), trimmed. */
    fun dialogText(): String {
        // The loading dialog has no message, so a null or empty message is treated as "no dialog
        // yet".
        val message = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString()?.trim() } }
        assertTrue("no message dialog", AndroidHost.waitFor({ !message().isNullOrEmpty() }, 5000))
        return message()!!
    }

    /** From the home tab to the sections menu of the participant with that name. */
    fun holderOf(name: String, idfrg: String = "123456", password: String = "senha123"): ReregistrationActivity {
        val activity = open(idfrg, password)
        settle(activity.at(R.id.reregistrationStartFragment)).click(R.id.btn_start_reregistration)
        val list = activity.at(R.id.participantsFragment).requireView().findViewById<RecyclerView>(R.id.rv_participants)
        assertTrue(AndroidHost.waitFor({ row(list, name) != null }, 5000))
        // The click goes to clParticipant, the part of the row that handles it.
        row(list, name)!!.findViewById<View>(R.id.clParticipant).performClick()
        val menu = activity.at(R.id.holderMainFragment).requireView().findViewById<RecyclerView>(R.id.rv_menu)
        // The menu items arrive asynchronously after the screen opens.
        assertTrue(AndroidHost.waitFor({ (menu.adapter?.itemCount ?: 0) > 0 }, 5000))
        return activity
    }

    /** Opens the section of the sections menu (the menu must be showing). */
    fun ReregistrationActivity.section(label: String) {
        val menu = at(R.id.holderMainFragment).requireView().findViewById<RecyclerView>(R.id.rv_menu)
        assertTrue(AndroidHost.waitFor({ row(menu, label) != null }, 5000))
        row(menu, label)!!.performClick()
    }

    /** Waits until the screen's loading dialog is gone and every spinner has its options, then a moment more for late answers. */
    fun settle(screen: Fragment): Fragment {
        // Hidden spinners are ignored. A null selectedItem means the spinner's options have not
        // arrived yet.
        val ready = {
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true &&
                spinners(screen.requireView()).all { !it.isShown || it.selectedItem != null }
        }
        assertTrue("screen did not load", AndroidHost.waitFor(ready, 10000))
        // The condition is never true, so this is always a fixed 300 ms pause. ready() is then
        // checked again in case a late answer reopened a dialog.
        AndroidHost.waitFor({ false }, 300)
        assertTrue(ready())
        return screen
    }

    /**
     * Searches every nested ViewGroup for spinners.
     */
    private fun spinners(view: View): List<Spinner> = when (view) {
        is Spinner -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { spinners(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the screen, presses its continue button and returns the next screen. */
    fun ReregistrationActivity.step(from: Int, to: Int, button: Int = R.id.btn_start_reregistration): Fragment {
        // The screen is settled before the click so that the button acts on loaded data.
        settle(at(from)).click(button)
        return at(to)
    }

    fun Fragment.text(id: Int, value: String) = requireView().findViewById<TextView>(id).setText(value)

    /** Picks the spinner's item showing the label, once the list holding it has arrived. */
    fun Fragment.choose(spinner: Int, label: String) {
        val view = requireView().findViewById<Spinner>(spinner)
        // Items are matched by the text their view shows, not by the item objects. The position is
        // looked up again after the wait.
        fun position() = (0 until view.adapter.count).firstOrNull { texts(view.adapter.getView(it, null, view)).contains(label) }
        assertTrue("no $label", AndroidHost.waitFor({ position() != null }, 10000))
        view.setSelection(position()!!)
    }

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
}
