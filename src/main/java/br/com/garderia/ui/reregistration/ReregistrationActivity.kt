/*
 * Hosts the reregistration screens. On creation it sets the layout and keyboard mode and titles
 * the toolbar at 20sp from a string resource. It also makes the toolbar back arrow run the
 * standard back handling, which back callbacks registered by the fragments can intercept.
 */
package br.com.garderia.ui.reregistration

import android.os.Bundle
import android.view.WindowManager

import br.com.garderia.R

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_reregistration.*

class ReregistrationActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reregistration)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupToolbar()
        onPreviousScreen()
    }

    private fun setupToolbar() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.setTextSize(20f)
        tvToolbarTitle.text = getString(R.string.reregistration_toolbar_title)
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }
}
