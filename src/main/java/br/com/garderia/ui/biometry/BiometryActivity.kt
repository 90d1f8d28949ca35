/*
 * Lets the user unlock the app with biometrics. A button opens a system biometric prompt; success
 * starts MainActivity and finishes this activity, while errors and failed matches show toasts. The
 * prompt's callbacks run on a private single-thread executor, so the toasts are posted back to the
 * UI thread. The layout provides its own toolbar title and a back arrow that acts like the system
 * back button.
 */
package br.com.garderia.ui.biometry

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import br.com.garderia.R
import br.com.garderia.ui.common.MainActivity
import dagger.android.support.DaggerAppCompatActivity
import java.util.concurrent.Executors

class BiometryActivity : DaggerAppCompatActivity() {

    /**
     * This is the single background thread on which the BiometricPrompt delivers its callbacks.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biometry)

        configureToolbar()
        onPreviousScreen()
        onActivateBiometric()
    }

    private fun onActivateBiometric() {
        findViewById<Button>(R.id.btnBiometric).setOnClickListener {
            showBiometricPrompt()
        }
    }

    private fun showBiometricPrompt() {
        // BiometricPrompt requires a negative button text unless device credentials are allowed,
        // and build() throws without one.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Identificação biométrica")
            .setSubtitle("Login com suas credenciais biométricas")
            .setNegativeButtonText("Cancelar")
            .build()

        // A new prompt is created on each button click and is bound to this activity.
        val biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // 0 is the Toast short-duration value. This callback runs on the executor
                    // thread, which has no looper to show a toast, so it is shown on the UI thread.
                    runOnUiThread { Toast.makeText(applicationContext, "Authentication error: $errString", 0).show() }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    val intent = Intent(applicationContext, MainActivity::class.java)
                    startActivity(intent)
                    // Finishing removes the biometry screen, so pressing back in MainActivity does
                    // not return here.
                    finish()
                }

                // This is called when a biometric is read but not recognised; the prompt stays
                // open for another try, unlike onAuthenticationError, which ends it.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    runOnUiThread { Toast.makeText(applicationContext, "Authentication failed.", 0).show() }
                }
            }
        )
        biometricPrompt.authenticate(promptInfo)
    }

    private fun configureToolbar() {
        // The default action bar is hidden, and the layout's own title TextView is used instead.
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
        findViewById<TextView>(R.id.tvToolbarTitle).text =
            getString(R.string.biometric_label_title)

    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }
}
