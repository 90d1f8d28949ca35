/*
 * Hosts the simulator screens under a toolbar whose title is set in code and whose back arrow acts
 * like the system back button.
 */
package br.com.garderia.ui.benefitSimulator

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import br.com.garderia.R

import dagger.android.support.DaggerAppCompatActivity

class BenefitSimulatorNavActivity : DaggerAppCompatActivity() {

    var tipoBeneficio = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since setupToolbar and onPreviousScreen look up views in
        // it.
        this.setContentView(R.layout.activity_benefit_simulator_nav)
        setupToolbar()
        onPreviousScreen()
    }

    fun setupToolbar() {
        findViewById<TextView>(R.id.tvToolbarTitle).apply {
            this.text = getString(R.string.simulator_toolbar_title)
            this.textSize = 20f
        }
    }

    fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener { onBackPressed() }
    }
}
