/*
 * Startup runs as a chain of callbacks. The version check must complete before the database update
 * starts, and only the update's completion picks the next screen and finishes the splash. If
 * either manager never calls back, the splash stays on screen.
 */
package br.com.garderia.ui.splash

import android.content.Intent
import android.os.Bundle
import br.com.garderia.R
import br.com.garderia.db.DatabaseManager
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.biometry.BiometryActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.introduction.IntroductionActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.util.VersionControlManager
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * The launcher: checks the app version, brings the accredited-network database up to date and then
 * opens the introduction (first run), the biometric entry or the login (a stored session), or the
 * visitor home.
 */
class SplashScreenActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    @Inject
    lateinit var databaseManager: DatabaseManager
    @Inject
    lateinit var versionControlManager: VersionControlManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate performs the Dagger injection, so the injected fields are only usable
        // after it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        versionControlManager.updateAppVersion(this) {
            databaseManager.updateDatabase { callNextScreen() }
        }
    }

    private fun callNextScreen() {
        // Any non-empty stored token counts as a session; this does not check whether it is still
        // valid.
        val hasSession = sharedPreferencesService.getTokenValue().isNotEmpty()
        val next = when {
            // Branch order decides. With the introduction flag set, a stored token and biometrics
            // on, the result is still IntroductionActivity.
            sharedPreferencesService.hasShowIntroduction() -> IntroductionActivity::class.java
            hasSession && sharedPreferencesService.hasBiometricEnable() -> BiometryActivity::class.java
            hasSession -> LoginActivity::class.java
            else -> HomeNotLoggedActivity::class.java
        }
        startActivity(Intent(this, next))
        // Finishing removes the splash, so Back from the next screen does not return here.
        finish()
    }
}
