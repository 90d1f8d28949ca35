/*
 * Robolectric tests that drive the app's biometric login flows against a stub fund API server
 * started fresh for each test, with a fingerprint enrolled first. The answerHomeOffer helper logs
 * in, accepts the home screen's biometric dialog and ends the prompt through
 * ShadowBiometricPrompt, then checks two flags in the app's shared preferences. The tests build on
 * that state to cover the offer not repeating, the settings switch, the prompt on the login screen
 * and the splash-to-biometry path. Screens are reached in order through TestApp.next().
 */
package br.com.garderia.account

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.test.platform.app.InstrumentationRegistry
import br.com.garderia.R
import br.com.garderia.TestApp
import br.com.garderia.stub.AndroidHost
import br.com.garderia.stub.FundApiServer
import br.com.garderia.ui.biometry.BiometryActivity
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.splash.SplashScreenActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BiometricsTest {

    private lateinit var server: FundApiServer
    /**
     * A getter, not a stored value, so each read fetches the preferences again and sees what the
     * app has written up to that moment.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("GardeRiaPreferences", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        server = TestApp.startServer()
        // Enrolment runs in setUp so that every test starts with a fingerprint the prompt can use.
        AccountSteps.enrolFingerprint()
    }

    @After
    fun tearDown() = server.stop()

    /** Logs in and answers the home tab's offer to turn biometric login on; the prompt then succeeds or fails. */
    private fun answerHomeOffer(succeed: Boolean): MainActivity {
        val main = TestApp.loginToHome()
        assertTrue(AndroidHost.waitFor({ ShadowDialog.getLatestDialog() is AlertDialog }, 5000))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AccountSteps.promptShown())
        if (succeed) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_LOCKOUT, "Bloqueado")
        // Waits until the offer counts as answered. This flag is cleared whether the prompt
        // succeeds or fails, and its default of true makes a missing key count as not answered.
        assertTrue(AndroidHost.waitFor({ !prefs.getBoolean("showBiometricDialog", true) }, 5000))
        // The default is the opposite of the expected value, so a key that was never written fails
        // in both cases. For example, with succeed = true the default is false, and a missing key
        // gives false, not true.
        assertEquals(succeed, prefs.getBoolean("biometricEnable", !succeed))
        return main
    }

    @Test
    fun anErrorOnTheHomeOfferLeavesBiometricsOffAndTheOfferIsNotMadeAgain() {
        val main = answerHomeOffer(succeed = false)
        // Holds the dialog shown so far, so that any new dialog after the home tab is selected
        // again would show up as a different object.
        val offer = ShadowDialog.getLatestDialog()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationViewHome).selectedItemId = R.id.menu_inicio
        // The condition never holds and the result is not checked; the call serves only as a wait
        // before the check.
        AndroidHost.waitFor({ false }, 0)
        assertSame(offer, ShadowDialog.getLatestDialog())
    }

    @Test
    fun theSettingsSwitchTurnsBiometricLoginOffAndFlipsBackOnAnError() {
        val main = answerHomeOffer(succeed = true)
        AccountSteps.plusMenu(main, R.id.menu_confinguracoes)
        val settings = TestApp.next() as SettingsActivity
        val switch = settings.findViewById<Switch>(R.id.swBiometry)
        assertEquals(View.VISIBLE, switch.visibility)
        assertTrue(switch.isChecked)

        switch.performClick()
        assertTrue(AccountSteps.promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancelar")
        // Cancelling with the negative button makes the switch flip back to checked.
        assertTrue(AndroidHost.waitFor({ switch.isChecked }, 5000))

        switch.performClick()
        assertTrue(AccountSteps.promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AndroidHost.waitFor({ false }, 200)
        // After a successful prompt, the switch stays off.
        assertFalse(switch.isChecked)
        settings.onBackPressed()
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings)
        // The preference is read only after back and pause have run on the settings activity.
        assertFalse(prefs.getBoolean("biometricEnable", true))
    }

    @Test
    fun theLoginPromptReplaysTheStoredLoginAndTheNegativeButtonKeepsItsIcon() {
        AccountSteps.plusMenu(answerHomeOffer(succeed = true), R.id.menu_sair)
        // After logging out, the login screen is reached through the services container on the
        // screen that follows.
        TestApp.next().findViewById<View>(R.id.cl_container_servicos).performClick()
        val login = TestApp.next() as LoginActivity
        val icon = login.findViewById<View>(R.id.iv_biometric)

        // The prompt appears on its own when the login screen opens, with no tap on the icon.
        assertTrue(AccountSteps.promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Cancelar")
        AndroidHost.waitFor({ false }, 200)
        assertEquals(View.VISIBLE, icon.visibility)

        // a refused password is not kept for the prompt to replay
        login.findViewById<EditText>(R.id.inputEdSenha).setText("errada")
        login.findViewById<View>(R.id.loginButton).performClick()
        // The message text is compared exactly, so any change to the app's wording breaks this
        // wait.
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Usuário ou senha inválidos" }, 5000))

        icon.performClick()
        assertTrue(AccountSteps.promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_LOCKOUT, "Bloqueado")
        // A lockout error hides the icon by making it INVISIBLE, while a cancel keeps it visible.
        assertTrue(AndroidHost.waitFor({ icon.visibility == View.INVISIBLE }, 5000))

        icon.performClick()
        assertTrue(AccountSteps.promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(TestApp.next() is MainActivity)
        // Two sessions: one from the first login, and one from the stored login that the
        // successful prompt replays.
        assertEquals(2, server.state().getAsJsonObject("sessions").size())
    }

    @Test
    fun withASessionAndBiometricsOnTheSplashOpensBiometryWhichEntersOnSuccess() {
        answerHomeOffer(succeed = true)
        AndroidHost.launch(SplashScreenActivity::class.java)
        val biometry = TestApp.next() as BiometryActivity
        val button = biometry.findViewById<View>(R.id.btnBiometric)

        button.performClick()
        assertTrue(AccountSteps.promptShown())
        // A single failed attempt only shows a toast and leaves the prompt session open, so the
        // same session can then end with an error.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Authentication failed." }, 5000))
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_LOCKOUT, "Bloqueado")
        assertTrue(AndroidHost.waitFor({ ShadowToast.getTextOfLatestToast() == "Authentication error: Bloqueado" }, 5000))

        button.performClick()
        assertTrue(AccountSteps.promptShown())
        // After the error, a new tap opens a fresh prompt, and its success leads to the main
        // screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(TestApp.next() is MainActivity)
    }
}
