/*
 * Shows a list of tutorials the user can replay, under a custom toolbar title with the default
 * action bar hidden. The back arrow acts like the system back button. The home tutorial opens on
 * top of this screen and leaves it on the stack, while the refund tutorial replaces it.
 */
package br.com.garderia.ui.settings

import android.content.Intent
import android.os.Bundle

import br.com.garderia.R
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.tutorial.HomeTutorialActivity

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_review_tutorials.*

class ReviewTutorialsActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_tutorials)

        configureToolbar()
        onConfigureButtonClicks()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.text = getString(R.string.tutorials_settings_label)
        tvToolbarTitle.textSize = 20f
    }

    private fun onConfigureButtonClicks() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
        btnHomeTutorial.setOnClickListener { startActivity(Intent(this, HomeTutorialActivity::class.java)) }
        btnRefundTutorial.setOnClickListener {
            val onBoardingRefundIntent = Intent(this, OnBoardingRefundActivity::class.java)
            startActivity(onBoardingRefundIntent)
            // Finishing here means pressing back in the refund onboarding does not return to this
            // list.
            finish()
        }
    }
}
