package br.com.garderia

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.EditText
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
}
