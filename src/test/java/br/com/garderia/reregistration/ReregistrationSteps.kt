package br.com.garderia.reregistration

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.reregistration.ReregistrationActivity
import org.junit.Assert.assertTrue

/** Shared steps of the reregistration tests: the way in from the home tab and the graph's screens. */
object ReregistrationSteps {

    /** Taps the home tab's "Recadastramento" card and returns the screen it opens. */
    fun openFromHome(main: MainActivity): ReregistrationActivity {
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        assertTrue(AndroidHost.waitFor({ row(grid, "Recadastramento") != null }, 10000))
        row(grid, "Recadastramento")!!.performClick()
        return TestApp.next() as ReregistrationActivity
    }

    fun open(idfrg: String = "123456", password: String = "senha123") =
        openFromHome(TestApp.loginToHome(idfrg, password))

    fun ReregistrationActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_reregistration) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Waits until the graph shows the destination, then returns its fragment. */
    fun ReregistrationActivity.at(destination: Int): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_reregistration) as NavHostFragment
        assertTrue("not at ${resources.getResourceEntryName(destination)} but ${host.navController.currentDestination?.label}",
            AndroidHost.waitFor({ host.navController.currentDestination?.id == destination && screen().view != null }, 10000))
        return screen()
    }

    /** The list row (laid out) showing the text, or null. */
    fun row(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        for (i in 0 until list.childCount) {
            val child = list.getChildAt(i)
            if (texts(child).contains(text)) return child
        }
        return null
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
}
