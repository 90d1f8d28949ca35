/*
 * Hosts the bottom-navigation screen. On creation it runs a version check on stored preferences,
 * reads the profile photo passed in the launching intent, marks the first menu item checked and
 * shows the home fragment. Each tab selection builds a new fragment, passes that same photo string
 * in its arguments bundle, and swaps it into the single container through openFragment. The photo
 * value is read once in onCreate and shared by every tab. The injected preferences service must
 * already be set when onCreate calls checkFirstRun, because that method uses it.
 */
package br.com.garderia.ui.common

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import br.com.garderia.R
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.customService.CustomServiceFragment
import br.com.garderia.ui.health.HealthFragment
import br.com.garderia.ui.home.HomeFragment
import br.com.garderia.ui.paycheck.PaycheckFragment
import br.com.garderia.ui.welfare.WelfareFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : DaggerAppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    // Index into the bottom menu that onCreate marks as checked; 0 is the first item.
    private var MENU_INICIO = 0
    // Set to true only when the home tab is opened, and to false by every other tab.
    private var isHome = true
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    // Becomes null if the launching intent has no "user_profile_photo" extra, and that null is
    // then passed on in each fragment's bundle.
    var userProfilePhoto: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        supportActionBar?.hide()
        checkFirstRun()
        userProfilePhoto = intent.getStringExtra("user_profile_photo")
        bottomNavigationViewHome.setOnNavigationItemSelectedListener(this)
        val bnv = bottomNavigationViewHome
        // Marks the home item selected so the bar matches the home fragment opened a few lines
        // below.
        bnv.menu.getItem(MENU_INICIO).isChecked = true
        val b = Bundle()
        b.putString("user_profile_photo", userProfilePhoto)
        val subFragment = HomeFragment()
        subFragment.arguments = b
        openFragment(subFragment, "homeFragment")
    }

    private fun openFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // Uses replace, so each tab selection swaps out the fragment shown in the container.
        transaction.replace(R.id.mainHomeFragment, fragment, tag).commit()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_inicio -> {
                val b = Bundle()
                b.putString("user_profile_photo", userProfilePhoto)
                val subFragment = HomeFragment()
                subFragment.arguments = b
                openFragment(subFragment, "homeFragment")
                isHome = true
            }
            R.id.menu_atendimento -> {
                val b = Bundle()
                b.putString("user_profile_photo", userProfilePhoto)
                val subFragment2 = CustomServiceFragment()
                subFragment2.arguments = b
                openFragment(subFragment2, "customServiceFragment")
                isHome = false
            }
            R.id.menu_saude -> {
                val b = Bundle()
                b.putString("user_profile_photo", userProfilePhoto)
                val subFragment4 = HealthFragment()
                subFragment4.arguments = b
                openFragment(subFragment4, "healthFragment")
                isHome = false
            }
            R.id.menu_previdencia -> {
                // When both flags are on, the paycheck screen wins. When neither is on, no
                // fragment is opened, the current one stays and isHome is left unchanged.
                if (FeatureRepository.isFeatureEnable("Contracheque")) {
                    val b = Bundle()
                    b.putString("user_profile_photo", userProfilePhoto)
                    val subFragment3 = PaycheckFragment()
                    subFragment3.arguments = b
                    openFragment(subFragment3, "paycheckFragment")
                    isHome = false
                } else if (FeatureRepository.isFeatureEnable("Saldo de Contribuição")) {
                    val b = Bundle()
                    b.putString("user_profile_photo", userProfilePhoto)
                    val subFragment3 = WelfareFragment()
                    subFragment3.arguments = b
                    openFragment(subFragment3, "welfareFragment")
                    isHome = false
                }
            }
        }
        // Always returns true, so the tapped item is shown as selected even when the previdencia
        // branch opened nothing.
        return true
    }

    // Disables biometrics on first install; after an update, offers the biometric dialog if not enabled yet
    private fun checkFirstRun() {

        val prefs = getSharedPreferences(
            "PrefsFile", Context.MODE_PRIVATE
        )
        // -1 is the default when no version code was ever saved, so it marks a first run.
        val cachedVersionCode: Int = prefs.getInt("version_code", -1)
        val currentVersionCode = 10377

        // For example, a stored 10300 against the current 10377 takes the update branch. A stored
        // 10377 matches neither branch, so no biometric setting changes.
        if (cachedVersionCode == -1) {
            sharedPreferencesService.setBiometricEnable(false)
        } else if (currentVersionCode > cachedVersionCode) {
            if(!sharedPreferencesService.hasBiometricEnable()){
                sharedPreferencesService.setShowBiometricDialog(true)
            }
        }
        // The version code is saved on every launch, so later launches with the same code skip
        // both branches.
        prefs
            .edit()
            .putInt("version_code", currentVersionCode)
            .apply()
    }
}
