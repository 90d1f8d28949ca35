/*
 * Keeps app settings and session values in one private SharedPreferences file through paired
 * setter and getter methods. Every method opens the file from the stored context at call time.
 * Setters write through an editor and call apply(), which updates the in-memory values at once and
 * saves to disk in the background, so a getter called right after sees the new value. Getters
 * return a fixed default when a key is absent. clear() removes only some keys, so other settings
 * survive it.
 */
package br.com.garderia.service

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesService(applicationContext: Context) {
    /**
     * Every method opens this same file name, so all keys below share one namespace; renaming it
     * would make previously stored values unreadable.
     */
    private val REAL_GRANDEZA = "GardeRiaPreferences"
    private val SHOW_INTRODUCTION_KEY = "showIntroduction"
    private val TOKEN = "tokenTag"
    private val USER_NAME = "userName"
    private val PROFILES = "profiles"
    private val PROFILE = "profile"
    private val NOTIFICATION_KEY = "notification_key"
    private val VERSION_DATABASE_KEY = "version_database_key"
    private val BIOMETRIC_LOGIN_IDFRG = "biometricLoginIDFRG"
    private val BIOMETRIC_LOGIN_PASSWORD = "biometricLoginPassword"
    private val BIOMETRIC_ENABLE = "biometricEnable"
    private val SHOW_BIOMETRIC_DIALOG = "showBiometricDialog"
    /**
     * Read again on every call rather than cached with the preferences object, so all methods use
     * whatever context is assigned here at the time.
     */
    var context: Context = applicationContext
    /**
     * Key read by getIdFrg and written by setIdFrg; since it is a var, reassigning it switches
     * both methods to a different entry.
     */
    private var IDFRG = "idFrg"

    fun setShowIntroduction(hasShowIntroduction: Boolean) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putBoolean(SHOW_INTRODUCTION_KEY, hasShowIntroduction)
        // apply() returns nothing and reports no write failure; the value is visible to later
        // reads in this process immediately.
        editor.apply()
    }

    fun hasShowIntroduction(): Boolean {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        // Defaults to true, so this reports true until setShowIntroduction stores a value.
        val flag = sharedPreferences.getBoolean(SHOW_INTRODUCTION_KEY, true)
        return flag
    }
    fun setShowBiometricDialog(hasBiometricPrompt: Boolean) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putBoolean(SHOW_BIOMETRIC_DIALOG, hasBiometricPrompt)
        editor.apply()
    }

    fun hasBiometricDialog(): Boolean {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        // Also defaults to true when nothing has been stored.
        val flag = sharedPreferences.getBoolean(SHOW_BIOMETRIC_DIALOG, true)
        return flag
    }
    fun setBiometricEnable(biometricEnable: Boolean) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putBoolean(BIOMETRIC_ENABLE, biometricEnable)
        editor.apply()
    }

    fun hasBiometricEnable(): Boolean {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        // Unlike the two flags above, this defaults to false, so biometrics count as off until
        // enabled.
        val flag = sharedPreferences.getBoolean(BIOMETRIC_ENABLE, false)
        return flag
    }

    fun setTokenValue(token: String) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putString(TOKEN, token)
        editor.apply()
    }

    fun getTokenValue(): String {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        var token = ""

        if (sharedPreferences != null) {
            // The elvis turns a null result into "", so callers always get a non-null string,
            // empty when no token is stored.
            token = sharedPreferences.getString(TOKEN,"")?: ""
        }
        return token
    }

    fun getIdFrg(): Long {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Returns 0L when unset, which callers cannot tell apart from a stored 0.
        return sharedPreferences.getLong(IDFRG, 0L)
    }

    fun setIdFrg(idFrg: Long) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putLong(IDFRG, idFrg)
        editor.apply()
    }

    fun setUserName(userName: String) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putString(USER_NAME, userName)
        editor.apply()
    }

    // Returns only the first word of the stored name.
    fun getUserName(): String? {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Falls back to "visitante" when no name has been stored.
        val name = sharedPreferences?.getString(USER_NAME, "visitante")
        // split always yields at least one element, so first() does not throw. For example, "Ana
        // Maria Silva" gives "Ana", and " Ana" gives "" because the leading space produces an
        // empty first element.
        return name?.split(" ")?.first()
    }

    fun getProfile(): String {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        var profile = ""

        if (sharedPreferences != null) {
            // Same null-to-empty handling as getTokenValue; returns "" when no profile is stored.
            profile = sharedPreferences.getString(PROFILE,"")?: ""
        }
        return profile
    }

    fun setProfile(profile: String) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putString(PROFILE, profile)
        editor.apply()
    }

    fun setNotificationEnable(notificationEnable: Boolean) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        editor.putBoolean(NOTIFICATION_KEY, notificationEnable)
        editor.apply()
    }

    fun getNotificationEnable(): Boolean {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Defaults to true, so notifications count as enabled until explicitly turned off.
        return sharedPreferences?.getBoolean(NOTIFICATION_KEY, true) ?: true
    }

    fun setVersionDatabase(version: Int) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(VERSION_DATABASE_KEY, version)
        editor.apply()
    }

    fun getVersionDatabase(): Int {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Returns 0 when no version has been stored.
        return sharedPreferences?.getInt(VERSION_DATABASE_KEY, 0) ?: 0
    }
    fun setBiometricLogin(idFrg: String?,password: String?) {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()

        // In SharedPreferences, passing null to putString removes the key, so
        // setBiometricLogin(null, p) makes hasBiometricLogin return false.
        editor.putString(BIOMETRIC_LOGIN_IDFRG, idFrg)
        editor.putString(BIOMETRIC_LOGIN_PASSWORD,password)
        editor.apply()
    }

    fun hasBiometricLogin(): Boolean {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Checks only the id entry, so this can be true even if no password is stored.
        return sharedPreferences.contains(BIOMETRIC_LOGIN_IDFRG)
    }

    fun getBiometricIDFRG(): String? {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        // Returns "" rather than null when the id key is absent.
        return sharedPreferences.getString(BIOMETRIC_LOGIN_IDFRG, "")
    }

    fun getBiometricPassword(): String? {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        return sharedPreferences.getString(BIOMETRIC_LOGIN_PASSWORD, "")
    }

    fun clear() {
        val sharedPreferences = context.getSharedPreferences(REAL_GRANDEZA, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Only these four keys are removed. The introduction and biometric flags, the biometric
        // credentials, idFrg, profile and the database version all remain.
        editor.remove(USER_NAME)
        editor.remove(TOKEN)
        editor.remove(NOTIFICATION_KEY)
        editor.remove(PROFILES)
        editor.apply()
    }
}
