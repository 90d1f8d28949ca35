package br.com.garderia.refund

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.refund.RefundActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream

/** Shared steps of the refund tests: the way to the refunds screen, list rows and gallery picks. */
object RefundSteps {

    /** Taps the home card "Reembolso"; on the first visit the onboarding comes first and is skipped. */
    fun openRefundsFromHome(main: MainActivity): RefundActivity {
        tapHomeCard(main)
        // On the first visit the onboarding opens before the refunds screen.
        var screen = TestApp.next()
        if (screen is OnBoardingRefundActivity) {
            screen.findViewById<View>(R.id.skipOnBoardingRefund).performClick()
            screen = TestApp.next()
        }
        return screen as RefundActivity
    }

    fun tapHomeCard(main: MainActivity) {
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewHomeLogged)
        assertTrue(AndroidHost.waitFor({ row(grid, "Reembolso") != null }, 8000))
        row(grid, "Reembolso")!!.performClick()
    }

    /** The row of the list that shows the text (laying the list out when it has not been yet). */
    fun row(list: RecyclerView, text: String): View? = TestApp.rows(list).firstOrNull { TestApp.texts(it).contains(text) }

    /** Taps the attach view and answers the gallery pick it starts with a small image file. */
    fun pickImage(activity: Activity, attach: View, name: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
            Manifest.permission.READ_EXTERNAL_STORAGE)
        attach.performClick()
        // The pick is taken from the activity's for-result starts so that receiveResult can answer
        // that same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Started intents without a component, such as the chooser, are drained so that a later
        // next sees only screen starts.
        while (shadowOf(app).peekNextStartedActivity()?.let { it.component == null } == true) shadowOf(app).nextStartedActivity
        val file = File(app.cacheDir, "$name.png")
        // An 8x8 PNG is built at run time so each pick has a real image file.
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** As AndroidHost.next, but keeps the controller so the test can pause and resume the screen. */
    fun <T : Activity> nextController(type: Class<T>): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        // The intent is taken off the queue here, so this start is not seen again.
        assertTrue(AndroidHost.waitFor({ shadowOf(app).nextStartedActivity?.also { started = it } != null }, 5000))
        // This fails if a different screen was started.
        assertTrue(started!!.component!!.className == type.name)
        // setup takes the screen through create, start and resume.
        return Robolectric.buildActivity(type, started).setup()
    }
}
