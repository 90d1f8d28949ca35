/*
 * Shows the dental balance screen. onCreate inflates the layout before hiding the action bar and
 * filling the toolbar, because setupToolbar looks its views up in that layout.
 */
package br.com.garderia.ui.dentalBalance

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import br.com.garderia.R

import dagger.android.support.DaggerAppCompatActivity

class DentalBalanceActivity: DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dental_balance)

        //Esconde a ActionBar
        supportActionBar?.hide()

        //Seta as Informações do Toolbar
        setupToolbar()
    }

    /**
     * Sets the toolbar title to the health menu string. INVISIBLE hides the bell and menu icons
     * but keeps their space, so the title keeps its place in the layout.
     */
    private fun setupToolbar(){
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.menu_saude)
        findViewById<ImageView>(R.id.imgvIconBell).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = View.INVISIBLE
    }
}
