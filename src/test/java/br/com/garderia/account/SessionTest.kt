/*
 * Covers how a session ends. Logging out from the plus menu finishes the main screen, returns to
 * the visitor home and clears the stored token. A session the server no longer knows sends the
 * member from the next screen back to login with a message. The expired case is made by emptying
 * the server's session table after login.
 */
package br.com.garderia.account

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private lateinit var server: FundApiServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun logoutFromThePlusMenuGoesBackToTheVisitorHome() {
        val main = TestApp.loginToHome()
        // as a member would, once the home tab has loaded
        AndroidHost.waitFor({ (main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).adapter?.itemCount ?: 0) > 0 }, 5000)
        AccountSteps.plusMenu(main, R.id.menu_sair)
        val visitorHome = TestApp.next()
        assertTrue("opened ${visitorHome.javaClass.simpleName}", visitorHome is HomeNotLoggedActivity)
        assertTrue(main.isFinishing)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GardeRiaPreferences", Context.MODE_PRIVATE)
        // With an empty default, this passes whether the key was set to empty or removed.
        assertEquals("", prefs.getString("tokenTag", ""))
    }

    @Test
    fun anExpiredSessionSendsTheMemberBackToTheLoginWithItsMessage() {
        val main = TestApp.loginToHome()
        val sessions = server.state().getAsJsonObject("sessions")
        // The keys are copied with toList first, because removing while iterating keySet directly
        // would throw ConcurrentModificationException.
        sessions.keySet().toList().forEach { sessions.remove(it) }

        main.findViewById<View>(R.id.imgvIconBell).performClick()
        // The notification screen opens first and is skipped; its request is expected to fail for
        // lack of a session, and the login screen follows.
        TestApp.next()
        assertTrue(TestApp.next() is LoginActivity)
        assertEquals("Sessão expirada. Entre novamente", ShadowToast.getTextOfLatestToast())
    }
}
