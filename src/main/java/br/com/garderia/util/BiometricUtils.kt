package br.com.garderia.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

class BiometricUtils {
    companion object {

        /**
         * True from Android P upward, where the platform BiometricPrompt exists; below that only
         * FingerprintManagerCompat checks apply.
         */
        fun isBiometricPromptEnabled(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }

        /**
         * Condition to check if the device is compatible with biometric
         */
        fun isSupported(context: Context?): Boolean {
            // Checks run left to right and stop at the first false, so on pre-M devices the
            // context is never dereferenced.
            return isSdkVersionSupported() && isPermissionGranted(context) && isHardwareSupported(context) && isFingerprintAvailable(context)
        }

        /**
         * Minimal android version is Android M
         */
        fun isSdkVersionSupported(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }


        // Hardware Check
        fun isHardwareSupported(context: Context?): Boolean {
            // Throws if context is null; callers must pass a live context, and the application
            // context avoids holding an activity.
            val fingerprintManager = FingerprintManagerCompat.from(context!!.applicationContext)
            return fingerprintManager.isHardwareDetected
        }

        //Enrollment check
        fun isFingerprintAvailable(context: Context?): Boolean {
            val fingerprintManager = FingerprintManagerCompat.from(context!!.applicationContext)
            return fingerprintManager.hasEnrolledFingerprints()
        }

        fun isPermissionGranted(context: Context?): Boolean {
            // USE_BIOMETRIC (Android P and up) or USE_FINGERPRINT (below P) must be declared in the
            // manifest, otherwise this always returns false and isSupported fails.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Manifest.permission.USE_BIOMETRIC else Manifest.permission.USE_FINGERPRINT
            return ActivityCompat.checkSelfPermission(context!!.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
        }

    }
}
