/*
 * Shows the settings screen: notification and biometric switches loaded from
 * SharedPreferencesService, a Play Store rating link, and an entry to the tutorials list. Both
 * switches are written back in onPause, so whatever they show when the screen is left is what gets
 * stored. The biometric switch is made visible and wired only when isSupported is true. Clicking
 * it opens a BiometricPrompt whose error callback flips the switch back. A screen view is logged
 * to Firebase Analytics on every resume.
 */
package br.com.garderia.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.biometric.BiometricPrompt

import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.util.BiometricUtils.Companion.isSupported
import br.com.garderia.util.FirebaseAnalyticsUtil.logScreenView

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    // BiometricPrompt delivers its callbacks on this single background thread, which is why the
    // error handler hops to the UI thread.
    private val executor = Executors.newSingleThreadExecutor()
    // Assigned in onCreate and force-unwrapped in onResume, which relies on onCreate having run
    // first.
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        configureToolbar()
        configureClicks()
        onPreviousScreen()
        // The notification switch has no listener, so a change is only saved by onPause.
        swNotification.isChecked = sharedPreferencesService.getNotificationEnable()
        // On devices without support, the biometric views keep the visibility set in the layout.
        if (isSupported(this)) {
            topView.visibility = View.VISIBLE
            swBiometry.visibility = View.VISIBLE
            swBiometry.isChecked = sharedPreferencesService.hasBiometricEnable()
        }
    }

    override fun onResume() {
        super.onResume()
        logScreenView(mFirebaseAnalytics!!, "Configurações", this::class.simpleName!!)
    }

    override fun onPause() {
        super.onPause()
        // swBiometry is saved here even when it stayed hidden because biometrics are unsupported.
        sharedPreferencesService.setNotificationEnable(swNotification.isChecked)
        sharedPreferencesService.setBiometricEnable(swBiometry.isChecked)
    }

    private fun configureClicks() {
        tvRateApp.setOnClickListener {
            // Relies on an app that handles the market scheme; if none exists, startActivity
            // throws and a toast is shown instead.
            val uri: Uri = Uri.parse("market://details?id=br.com.frg")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)

            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Não foi prossivel abrir a Play Store", Toast.LENGTH_SHORT).apply {
                    // The toast view is nullable, so the custom background is applied only when a
                    // view is present.
                    view?.setBackgroundResource(R.drawable.toast_message_background)
                }.show()
            }
        }

        tutorials.setOnClickListener {
            val tutorialIntent = Intent(this, ReviewTutorialsActivity::class.java)
            startActivity(tutorialIntent)
            // Finishing settings means the tutorials screen's back arrow leaves rather than
            // returning here.
            finish()
        }

        if (isSupported(this)) {
            // The switch has already toggled when this runs, so the prompt confirms the new state.
            // There is no success callback, so the new state simply stays.
            swBiometry.setOnClickListener {
                showBiometricPrompt()
            }
        }
    }

    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_title))
                .setSubtitle(getString(R.string.biometric_subtitle))
                .setNegativeButtonText(getString(R.string.biometric_negative_button))
                .build()
        BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            // Only errors revert the switch; a single failed attempt that leaves the prompt open
            // does not reach this method.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // Undo the switch toggle when authentication fails or is cancelled
                runOnUiThread {
                    // Reverses the click's toggle: a switch turned on and then cancelled goes back
                    // off.
                    swBiometry.isChecked = !swBiometry.isChecked
                }
            }
        }).authenticate(promptInfo)
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.toolbar_settings_title)
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }
}
