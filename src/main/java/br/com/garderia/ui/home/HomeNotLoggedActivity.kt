/*
 * Shows the home menu for a visitor who is not logged in. onCreate builds the layout, gets the
 * analytics instance, stores false for the introduction flag and wires four tiles. One tile opens
 * login and finishes this screen, one opens the accredited network search, and two open web pages
 * through ACTION_VIEW. onResume logs a screen view every time the screen returns to the
 * foreground, using the analytics instance that onCreate set.
 */
package br.com.garderia.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity
import br.com.garderia.ui.login.LoginActivity
import br.com.garderia.util.FirebaseAnalyticsUtil

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

class HomeNotLoggedActivity: DaggerAppCompatActivity() {

    /**
     * Nullable, but onCreate always assigns it before onResume reads it with !!.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_not_logged)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Writes false to the introduction flag each time this screen is created.
        sharedPreferencesService.setShowIntroduction(false)

        setupToolbar()

        findViewById<ConstraintLayout>(R.id.cl_container_servicos).setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // Finishing removes this menu from the back stack, so pressing back on the login
            // screen does not return here.
            finish()
        }

        findViewById<ConstraintLayout>(R.id.cl_container_rede_credenciada).setOnClickListener {
            val intent = Intent(this, AccreditedNetworkSpecialtyActivity::class.java)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.clTourVirtualContainer).setOnClickListener {
            val webpage = Uri.parse("https://virtual-tour.example/tour/clinic")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.cl_container_multiprev).setOnClickListener {
            val webpage = Uri.parse("https://portal.example/wp")
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Menu inicial", this::class.simpleName!!)
    }

    private fun setupToolbar(){
        //Esconde a ActionBar
        supportActionBar?.hide()

        //Seta as Informações do Toolbar
        findViewById<ImageView>(R.id.imgvBackArrowTransparent).visibility = View.GONE
        // INVISIBLE keeps the space of these icons in the toolbar, while GONE on the back arrow
        // removes its space.
        findViewById<ImageView>(R.id.imgvIconBell).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = View.INVISIBLE

        //Esconde o container de notícias
        findViewById<ConstraintLayout>(R.id.cl_container_noticais_home).visibility = View.GONE
    }
}
