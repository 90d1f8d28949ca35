/*
 * Checks the settings and contact screens reached through the plus menu after login. It covers the
 * notification switch's saved value, the rate-app link and its failure toast, the tutorial review
 * screens, and the contact screen's dial and e-mail intents. openSettings logs in, picks the
 * settings item and casts the next activity, so every settings test starts from a freshly
 * signed-in member. Outside apps are never opened; their intents are read back after each click.
 */
package br.com.garderia.account

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Switch
import androidx.test.platform.app.InstrumentationRegistry
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.ReviewTutorialsActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.tutorial.HomeTutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsAndContactTest {

    private lateinit var server: FundApiServer

    @Before
    fun setUp() {
        server = TestApp.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Casting the next activity fails the test if the menu item opened any other screen.
     */
    private fun openSettings(): SettingsActivity {
        AccountSteps.plusMenu(TestApp.loginToHome(), R.id.menu_confinguracoes)
        return TestApp.next() as SettingsActivity
    }

    @Test
    fun settingsSaveTheNotificationSwitchAndTheRateLinkOpensTheStore() {
        val settings = openSettings()
        val notification = settings.findViewById<Switch>(R.id.swNotification)
        // The switch starts on for a member who never changed it, and the biometry switch stays
        // hidden in this environment.
        assertTrue(notification.isChecked)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.swBiometry).visibility)
        // Turns notifications off; the value is stored only later, when the screen pauses.
        notification.performClick()

        settings.findViewById<View>(R.id.tvRateApp).performClick()
        AccountSteps.startedIntent()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=br.com.frg", it.dataString)
        }
        // From here Robolectric resolves started intents against installed activities and throws
        // ActivityNotFoundException when none matches, so the second tap takes the app's failure
        // branch and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        settings.findViewById<View>(R.id.tvRateApp).performClick()
        assertEquals("Não foi prossivel abrir a Play Store", ShadowToast.getTextOfLatestToast())

        // Pausing triggers the save; with true as the default in the read below, false can only
        // come from a written value.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GardeRiaPreferences", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("notification_key", true))
    }

    @Test
    fun reviewTutorialsOpenTheHomeTutorialAndTheRefundOnboarding() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.tutorials).performClick()
        val review = TestApp.next() as ReviewTutorialsActivity
        // Opening the review screen finishes the settings screen.
        assertTrue(settings.isFinishing)

        review.findViewById<View>(R.id.btnHomeTutorial).performClick()
        val tutorial = TestApp.next() as HomeTutorialActivity
        tutorial.findViewById<View>(R.id.btnHomeTutorialUnderstood).performClick()
        // The understood button closes the tutorial.
        assertTrue(tutorial.isFinishing)

        review.findViewById<View>(R.id.btnRefundTutorial).performClick()
        val onboarding = TestApp.next() as OnBoardingRefundActivity
        onboarding.findViewById<View>(R.id.skipOnBoardingRefund).performClick()
        // Skipping the onboarding starts the refund screen; only the target class of that intent
        // is checked.
        assertEquals(RefundActivity::class.java.name, AccountSteps.startedIntent()!!.component!!.className)
    }

    @Test
    fun theContactScreenDialsBothNumbersAndWritesAnEmail() {
        AccountSteps.plusMenu(TestApp.loginToHome(), R.id.menu_contato_24hrs)
        val contact = TestApp.next() as Service24hrActivity

        contact.findViewById<View>(R.id.btnLigar1).performClick()
        AccountSteps.startedIntent()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:0800 000 0000", it.dataString)
        }
        contact.findViewById<View>(R.id.btnLigar2).performClick()
        assertEquals("tel:(21) 0000-0000", AccountSteps.startedIntent()!!.dataString)
        contact.findViewById<View>(R.id.btnEnviarEmail).performClick()
        // The e-mail is wrapped in a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT.
        val email = AccountSteps.startedIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:atendimento@garderia.example", email.dataString)
    }
}
