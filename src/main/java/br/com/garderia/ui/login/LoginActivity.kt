/*
 * Login screen that sends typed or biometric credentials to LoginViewModel and implements
 * LoginView so the view model can drive it back. onCreate sets the layout, toolbar, back arrow,
 * view model and button listeners in that order, attaching the view model before starting it.
 * Through the LoginView callbacks the view model toggles loading, shows errors, fills the login
 * field, posts device data, opens the home screen or raises the biometric prompt. A successful
 * scan reruns the normal login with the login and password handed to showBiometricPrompt.
 */
package br.com.garderia.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.LoginViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import dagger.android.support.DaggerAppCompatActivity
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : DaggerAppCompatActivity(), LoginView {

    // Biometric callbacks run on this single background thread, which is why each UI change inside
    // them goes through runOnUiThread.
    private val executor = Executors.newSingleThreadExecutor()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(br.com.garderia.R.layout.activity_login)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configureToolbar()
        onPreviousScreen()
        initView()
        configureButtonsClick()

    }

    override fun onResume() {
        super.onResume()

        // mFirebaseAnalytics is assigned in onCreate, which always runs before onResume, so the
        // non-null assertion holds.
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Login",
            this::class.simpleName!!
        )

    }

    private fun initView() {
        // Replaces the injected instance with the one ViewModelProviders keeps for this activity
        // through the injected factory, so it survives configuration changes.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory)[LoginViewModel::class.java]
        loginViewModel.attachView(this)
        loginViewModel.start()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(br.com.garderia.R.string.login_acesso_label)
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    private fun configureButtonsClick() {
        // String templates turn the field contents into plain strings, so an empty field arrives
        // as an empty string rather than null.
        loginButton.setOnClickListener { loginViewModel.login("${inputEdIDFRG.text}", "${inputEdSenha.text}") }
        iv_biometric.setOnClickListener { loginViewModel.setupBiometricPrompt() }
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        // toast.view can be null, in which case the custom background is skipped and the toast
        // still shows.
        val view = toast.view
        view?.setBackgroundResource(br.com.garderia.R.drawable.toast_message_background)
        toast.show()
    }

    override fun showLoading() {
        loginButton.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loginButton.visibility = View.VISIBLE
        progress.visibility = View.GONE
    }

    override fun postDeviceInfo() {
        // If the token is null, toString yields the text "null", and that text is what gets sent.
        val idFRG = FirebaseInstanceId.getInstance().token.toString()
        val osVersion = Build.VERSION.INCREMENTAL.toString()
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val releaseVersion = packageManager.getPackageInfo(packageName, 0).versionName
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionCode.toString()
        val brand = Build.BRAND
        val model = Build.MODEL
        val os = "Android"

        loginViewModel.saveDeviceInfo(
            os,
            idFRG,
            osVersion,
            sdkVersion,
            releaseVersion,
            brand,
            model,
            appVersion
        )
    }

    override fun callHome(thumbnail: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // thumbnail may be null, and the extra is then stored as null.
        intent.putExtra("user_profile_photo", thumbnail)
        startActivity(intent)
        finish()
    }

    override fun showIDFRG(idFRG: String) {
        inputEdIDFRG.setText(idFRG)
    }

    override fun showBiometricPrompt(login: String?, password: String?) {
        inputEdIDFRG.setText(login)

        var promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_title))
            .setSubtitle(getString(R.string.biometric_subtitle))
            .setNegativeButtonText(getString(R.string.biometric_negative_button))
            .build()

        val biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)

                    // Login runs only when both values are present; otherwise a successful scan
                    // does nothing.
                    if (login != null && password != null) {
                        runOnUiThread {
                            loginViewModel.login(login, password)
                        }
                    }
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    // After the negative button the biometric icon stays visible for another try;
                    // any other error hides it, and INVISIBLE keeps its layout space.
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        runOnUiThread {
                            iv_biometric.visibility = View.VISIBLE
                        }
                    } else {
                        runOnUiThread {
                            iv_biometric.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        biometricPrompt.authenticate(promptInfo)
    }

}
