/*
 * Robolectric tests that drive the app from SplashScreenActivity against a FundApiServer. Each
 * test launches the splash screen, then follows the screens by taking the next opened activity
 * from AndroidHost.next, which waits up to 5000 ms for it. The server is started before and
 * stopped after every test, so each test begins from the server's initial state.
 */
package br.com.garderia

import android.app.AlertDialog
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.introduction.IntroductionActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {

    private lateinit var server: FundApiServer

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        // The server listens on the port parsed from the app's api_base_url string, so the app's
        // requests reach it without any other setting.
        server = FundApiServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstRunGoesFromTheSplashThroughLoginToTheGreetingHomeTab() {
        AndroidHost.launch(SplashScreenActivity::class.java)
        val introduction = AndroidHost.next(5000)
        assertTrue(introduction is IntroductionActivity)

        introduction!!.findViewById<TextView>(R.id.skipIntroduction).performClick()
        val visitorHome = AndroidHost.next(5000)
        assertTrue(visitorHome is HomeNotLoggedActivity)

        visitorHome!!.findViewById<android.view.View>(R.id.cl_container_servicos).performClick()
        val login = AndroidHost.next(5000) as LoginActivity
        login.findViewById<EditText>(R.id.inputEdIDFRG).setText("123456")
        login.findViewById<android.view.View>(R.id.loginButton).performClick()
        // With only the IDFRG filled in, the login button stays on the login screen and shows this
        // toast instead of sending a request.
        assertEquals("Preencha o campo senha!", ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.inputEdSenha).setText("senha123")
        login.findViewById<android.view.View>(R.id.loginButton).performClick()
        val main = AndroidHost.next(5000)
        assertTrue(main is MainActivity)
        // The greeting is filled in after MainActivity opens, so the test polls for it for up to
        // 5000 ms rather than reading it once.
        assertTrue(AndroidHost.waitFor({
            main!!.findViewById<TextView>(R.id.tvHomeGreetings)?.text == "Olá, Maria"
        }, 5000))
    }

    @Test
    fun decliningARecommendedUpdateGoesOnToTheIntroduction() {
        // The server's state is changed before the launch, so the splash screen's version check
        // sees a recommended version and shows the update dialog; its negative button declines the
        // update.
        server.state().getAsJsonObject("system").getAsJsonObject("latestVersion").addProperty("recommendedVersion", "2.8.0")
        AndroidHost.launch(SplashScreenActivity::class.java)
        assertTrue(AndroidHost.waitFor({ ShadowAlertDialog.getLatestAlertDialog() != null }, 5000))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(AndroidHost.next(5000) is IntroductionActivity)
    }
}
