/*
 * Shows the accredited-network map screen with its own toolbar in place of the action bar.
 * onCreate inflates the layout first, so the toolbar views exist before it wires them. The back
 * arrow then goes through normal back navigation, and the favorites icon opens the favorites list.
 */
package br.com.garderia.ui.accreditedNetwork.map

import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_accredited_network_map.*

class AccreditedNetworkMapActivity : DaggerAppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accredited_network_map)

        setupToolbar()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun setupToolbar(){
        // Hidden so that only the layout's own toolbar shows.
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen(){
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    private fun openFavoritesList(){
        imgvFavoritesWhite.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkFavoritesListActivity::class.java))
        }
    }
}
