package br.com.garderia.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.widget.PopupMenu
import br.com.garderia.R
import br.com.garderia.stub.AndroidHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowPopupMenu

/** Steps the account tests share: a device with an enrolled fingerprint, the "+" menu, started intents. */
object AccountSteps {

    fun enrolFingerprint() {
        val app = RuntimeEnvironment.getApplication()
        // Grants the permission and the hardware feature together, as the app checks both before
        // offering biometrics.
        shadowOf(app).grantPermissions(Manifest.permission.USE_BIOMETRIC)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            // One enrolled fingerprint, so the device reports that it has fingerprints to
            // authenticate with.
            setDefaultFingerprints(1)
        }
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /** Waits for a biometric prompt to be on screen. */
    fun promptShown(): Boolean = AndroidHost.waitFor({ ShadowBiometricPrompt.getCurrentPrompt() != null }, 5000)

    /** Opens the "+" menu of the tab's toolbar and taps an item. */
    fun plusMenu(activity: Activity, itemId: Int) {
        activity.findViewById<android.view.View>(R.id.icMenuPlusConfigs).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The item click is delivered straight to the popup's listener, as a tap on the menu item
        // would be.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /** The next intent the app started, without launching it. */
    fun startedIntent(): Intent? {
        AndroidHost.waitFor({ false }, 0)
        // Each call consumes one started intent from the application's queue; null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
