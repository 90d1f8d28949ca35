/*
 * Checks the unread-notification path. After login the bell shows a red dot, and the list screen
 * shows two items with an unread marker. Tapping one hides its marker and leads the server to
 * record it as read. A newly created home tab then shows no dot. The isRead helper reads the
 * server's stored state directly, so the test can tell the change the app sent from its local one.
 */
package br.com.garderia.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.notifications.NotificationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private lateinit var server: FundApiServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the second user record, which this test's login as 654321 is expected to match; first
     * throws if no notification has the given id.
     */
    private fun isRead(id: Int) = server.state().getAsJsonArray("users")[1].asJsonObject.getAsJsonArray("notifications")
        .map { it.asJsonObject }.first { it["umbracoNotificationId"].asInt == id }["isRead"].asBoolean

    @Test
    fun theBellsRedDotLeadsToTheListWhereTappingMarksANotificationRead() {
        val main = TestApp.loginToHome("654321", "senha456")
        assertTrue(AndroidHost.waitFor({ main.findViewById<View>(R.id.imgvIconBellNotification).visibility == View.VISIBLE }, 5000))

        main.findViewById<View>(R.id.imgvIconBell).performClick()
        val list = (TestApp.next() as NotificationActivity).findViewById<RecyclerView>(R.id.recyclerViewNotificationList)
        assertTrue(AndroidHost.waitFor({ list.adapter?.itemCount == 2 }, 5000))
        // RecyclerView binds view holders only during layout, which nothing runs here; measuring
        // and laying it out on a 1080 by 1920 box makes position 0 available.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.isNotificationRead).visibility)

        first.findViewById<View>(R.id.clNotificationListItem).performClick()
        assertEquals(View.GONE, first.findViewById<View>(R.id.isNotificationRead).visibility)
        assertTrue(AndroidHost.waitFor({ isRead(201) }, 5000))

        // With nothing unread left, a fresh home tab shows no red dot.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationViewHome).selectedItemId = R.id.menu_inicio
        // The condition never holds, so this call only gives the tab switch time to settle.
        AndroidHost.waitFor({ false }, 500)
        // last picks the most recently added fragment with that tag, the one created by
        // reselecting the tab.
        val newest = main.supportFragmentManager.fragments.last { it.tag == "homeFragment" }
        assertEquals(View.GONE, newest.requireView().findViewById<View>(R.id.imgvIconBellNotification).visibility)
    }
}
