package br.com.garderia

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import org.robolectric.RuntimeEnvironment

/** Shared steps of the tests: the fund API stand-in on the app's setting, and the way in as a member. */
object TestApp {

    fun startServer(): FundApiServer {
        val app = RuntimeEnvironment.getApplication()
        return FundApiServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)
    }

    /** From the launcher through the introduction, the visitor home and the login to the home tab. */
    fun loginToHome(idfrg: String = "123456", password: String = "senha123"): MainActivity {
        AndroidHost.launch(SplashScreenActivity::class.java)
        // Each next() waits for the screen the previous tap opened, in the same order as the
        // first-run test.
        next().findViewById<View>(R.id.skipIntroduction).performClick()
        next().findViewById<View>(R.id.cl_container_servicos).performClick()
        val login = next()
        login.findViewById<EditText>(R.id.inputEdIDFRG).setText(idfrg)
        login.findViewById<EditText>(R.id.inputEdSenha).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        return next() as MainActivity
    }

    /**
     * Fails with a message naming what is missing, rather than a NullPointerException at the next
     * step.
     */
    fun next(): Activity = AndroidHost.next(5000) ?: throw AssertionError("no screen was opened")

    /** Taps the home tab's shortcut card of that name (once the grid shows it) and returns the screen it opens. */
    fun openHomeCard(main: MainActivity, name: String): Activity {
        // The home grid fills in after the member data loads, hence the longer ten-second wait.
        if (!AndroidHost.waitFor({ homeCard(main, name) != null }, 10000)) throw AssertionError("no card $name")
        homeCard(main, name)!!.performClick()
        return next()
    }

    /** The card showing the name. */
    private fun homeCard(main: MainActivity, name: String): View? =
        rows(main.findViewById(R.id.recyclerViewHomeLogged)).firstOrNull { texts(it).contains(name) }

    /** The list's rows, the whole list laid out as on a tall screen when not all of them are yet. */
    fun rows(list: RecyclerView): List<View> {
        if (list.adapter == null) return emptyList()
        // Only rows inside the laid-out height exist as children. Laying the list out at 1080x4000
        // binds the whole grid. Rows that still fall below 4000px are not returned.
        if (list.childCount < list.adapter!!.itemCount) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        // Returns the children currently attached, in layout order.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Every text under the view, in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
