/*
 * Shows a summary of the accredited-network filters held in the shared AccreditedNetworkManager
 * object and sends the user to a screen for each filter or to the results list. The filter screens
 * open on top of this one and write their choice into the manager. onResume calls buildLayout, so
 * the summary is redrawn from the manager each time this screen comes back to the front. Click
 * listeners are set once in onCreate, while label text is set only in buildLayout.
 */
package br.com.garderia.ui.accreditedNetwork.filterGeneral

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.filterAccreditedType.FilterAccreditedTypeActivity
import br.com.garderia.ui.accreditedNetwork.filterCity.FilterCityActivity
import br.com.garderia.ui.accreditedNetwork.filterHealthInsurance.FilterHealthInsuranceActivity
import br.com.garderia.ui.accreditedNetwork.filterNeighborhood.FilterNeighborhoodActivity
import br.com.garderia.ui.accreditedNetwork.filterQualification.FilterQualificationTypeActivity
import br.com.garderia.ui.accreditedNetwork.filterState.FilterStateActivity
import br.com.garderia.ui.accreditedNetwork.fullList.AccreditedNetworkFullListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_filter_general.*

class FilterGeneralActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_general)
        setupToolbar()
        configureClick()
        onPreviousScreen()
        onClearAllFilters()
        openFavoritesList()
    }

    // Rebuilding here rather than in onCreate is what makes a choice made on another filter screen
    // appear after returning; it also covers the first display, since onResume follows onCreate.
    override fun onResume() {
        super.onResume()
        buildLayout()
    }

    private fun buildLayout() {
        if (AccreditedNetworkManager.specialty != null) {
            txtSpecialty.text = AccreditedNetworkManager.specialty
        } else txtSpecialty.text = "Todos"

        if (AccreditedNetworkManager.state.length > 0) {
            txtState.text = AccreditedNetworkManager.state
        } else txtState.text = "Todos"

        if (AccreditedNetworkManager.city.length > 0) {
            txtCity.text = AccreditedNetworkManager.city
        } else txtCity.text = "Todos"

        if (AccreditedNetworkManager.accreditedType != null) {
            txtAccreditedType.text = AccreditedNetworkManager.accreditedType
        } else txtAccreditedType.text = "Todos"

        if (AccreditedNetworkManager.healthInsurance != null) {
            txtPlan.text = AccreditedNetworkManager.healthInsurance
        } else txtPlan.text = "Todos"

        if (AccreditedNetworkManager.qualification != null) {
            // Qualification holds an object, so its description is shown instead of the object
            // itself.
            txtQualification.text = AccreditedNetworkManager.qualification?.description
        } else txtQualification.text = "Todos"

        if (AccreditedNetworkManager.neighborhood.isNotEmpty()) {
            // Neighborhood can hold several picks, which are joined with a comma and a space; two
            // picks A and B show as "A, B".
            txtDistrict.text = TextUtils.join(", ", AccreditedNetworkManager.neighborhood)
        } else txtDistrict.text = "Todos"
    }

    private fun configureClick() {
        cardSpecialty.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkSpecialtyActivity::class.java))
            // Unlike the other cards, the specialty card finishes this screen, so pressing Back on
            // the specialty screen does not return here.
            finish()
        }
        cardState.setOnClickListener {
            startActivity(Intent(this, FilterStateActivity::class.java))
        }
        cardCity.setOnClickListener {
            startActivity(Intent(this, FilterCityActivity::class.java))
        }
        cardAccreditedType.setOnClickListener {
            startActivity(Intent(this, FilterAccreditedTypeActivity::class.java))
        }
        cardPlan.setOnClickListener {
            startActivity(Intent(this, FilterHealthInsuranceActivity::class.java))
        }
        cardQualification.setOnClickListener {
            startActivity(Intent(this, FilterQualificationTypeActivity::class.java))
        }
        cardDistrict.setOnClickListener {
            startActivity(Intent(this, FilterNeighborhoodActivity::class.java))
        }
        btnGeneralFilter.setOnClickListener {
            // No filter values are put in the intent; the selections stay in
            // AccreditedNetworkManager.
            startActivity(Intent(this, AccreditedNetworkFullListActivity::class.java))
        }
    }

    private fun setupToolbar() {
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    private fun onClearAllFilters() {
        tvClearGeneralFiltersButton.setOnClickListener {
            // The manager is cleared first and buildLayout runs after it. onResume does not run
            // while this screen stays in front, so without this call the labels would keep the old
            // values.
            AccreditedNetworkManager.clear()
            buildLayout()
        }
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkFavoritesListActivity::class.java))
        }
    }
}
