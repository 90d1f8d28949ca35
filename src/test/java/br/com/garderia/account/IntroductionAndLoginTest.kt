/*
 * Drives the app's entry flow under Robolectric against a local stub server. A splash launch leads
 * through the introduction to the visitor home, whose tiles either fire outside intents or open
 * further screens. The login screen's local and server-side checks are then traced down to what
 * the server records after a successful sign-in. Each test walks the screens in order and takes
 * each newly opened activity from TestApp.next(), so a click that opens nothing or a different
 * screen breaks the cast or the assertion that follows.
 */
package br.com.garderia.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntroductionAndLoginTest {

    /**
     * Started in setUp and stopped in tearDown around every test; the second test reads back the
     * records the app posted to it.
     */
    private lateinit var server: FundApiServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theCarouselLeadsToTheVisitorHomeWhoseTilesOpenLoginNetworkAndLinks() {
        AndroidHost.launch(SplashScreenActivity::class.java)
        val introduction = TestApp.next()
        // The introduction is left only after three taps on its button; with fewer, the next
        // activity is not the visitor home and the cast below fails.
        repeat(3) { introduction.findViewById<View>(R.id.introductionButton).performClick() }
        val visitorHome = TestApp.next() as HomeNotLoggedActivity

        visitorHome.findViewById<View>(R.id.clTourVirtualContainer).performClick()
        // The tour tile is expected to fire a view intent to a web address rather than open an app
        // screen, so only the started intent is checked.
        AccountSteps.startedIntent()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://virtual-tour.example/tour/clinic", it.dataString)
        }
        visitorHome.findViewById<View>(R.id.cl_container_multiprev).performClick()
        assertEquals("https://portal.example/wp", AccountSteps.startedIntent()!!.dataString)
        visitorHome.findViewById<View>(R.id.cl_container_rede_credenciada).performClick()
        assertEquals(AccreditedNetworkSpecialtyActivity::class.java.name, AccountSteps.startedIntent()!!.component!!.className)
        visitorHome.findViewById<View>(R.id.cl_container_servicos).performClick()
        assertTrue(TestApp.next() is LoginActivity)
    }

    @Test
    fun loginRefusesAnEmptyUserAndAWrongPasswordThenSendsTheDeviceInfo() {
        AndroidHost.launch(SplashScreenActivity::class.java)
        // Skipping the introduction reaches the visitor home in one tap, unlike the three-tap
        // route of the first test.
        TestApp.next().findViewById<View>(R.id.skipIntroduction).performClick()
        TestApp.next().findViewById<View>(R.id.cl_container_servicos).performClick()
        val login = TestApp.next() as LoginActivity
        val user = login.findViewById<EditText>(R.id.inputEdIDFRG)
        val password = login.findViewById<EditText>(R.id.inputEdSenha)

        // The password is filled but the user is empty, so the check fails without a server call
        // and the toast is read at once.
        password.setText("senha123")
        login.findViewById<View>(R.id.loginButton).performClick()
        assertEquals("Preencha o campo usuário!", ShadowToast.getTextOfLatestToast())

        user.setText("123456")
        password.setText("errada")
        login.findViewById<View>(R.id.loginButton).performClick()
        // A wrong password needs a round trip to the server, so the toast is polled for up to five
        // seconds.
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Usuário ou senha inválidos" }, 5000))

        password.setText("senha123")
        login.findViewById<View>(R.id.loginButton).performClick()
        assertTrue(TestApp.next() is MainActivity)
        // The array is fetched once, so the wait below succeeds only if the server appends to that
        // same object after sign-in.
        val devices = server.state().getAsJsonArray("deviceInfo")
        assertTrue(AndroidHost.waitFor({ devices.size() == 1 }, 5000))
        val device = devices[0].asJsonObject
        // The device record carries the typed user as a number, so the id entered as text comes
        // back as 123456L.
        assertEquals(123456L, device["idfrg"].asLong)
        assertEquals("Android", device["operationalSystem"].asString)
        assertEquals("2.7.3", device["appVersion"].asString)
        assertEquals("10377", device["appVersionCode"].asString)
    }
}
