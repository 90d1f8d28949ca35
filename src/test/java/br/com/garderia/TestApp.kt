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
        next().findViewById<View>(R.id.skipIntroduction).performClick()
        next().findViewById<View>(R.id.cl_container_servicos).performClick()
        val login = next()
        login.findViewById<EditText>(R.id.inputEdIDFRG).setText(idfrg)
        login.findViewById<EditText>(R.id.inputEdSenha).setText(password)
        login.findViewById<View>(R.id.loginButton).performClick()
        return next() as MainActivity
    }

    fun next(): Activity = AndroidHost.next(5000) ?: throw AssertionError("no screen was opened")

    /** Taps the home tab's shortcut card of that name (once the grid shows it) and returns the screen it opens. */
    fun openHomeCard(main: MainActivity, name: String): Activity {
        if (!AndroidHost.waitFor({ homeCard(main, name) != null }, 10000)) throw AssertionError("no card $name")
        homeCard(main, name)!!.performClick()
        return next()
    }

    /** The card showing the name, with the whole grid laid out as on a tall screen. */
    private fun homeCard(main: MainActivity, name: String): View? {
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        val count = grid.adapter?.itemCount ?: return null
        if (grid.childCount < count) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 4000)
        }
        return (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { shows(it, name) }
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
