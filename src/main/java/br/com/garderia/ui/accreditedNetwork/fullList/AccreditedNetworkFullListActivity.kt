/*
 * Shows the clinics of the accredited network as a searchable list, with shortcuts to favorites, a
 * map and a detail screen for each clinic. onCreate inflates the layout first, then gets the view
 * model, attaches this activity to it as its view and starts it, and only then wires the search
 * and toolbar listeners. Each change to the search text is passed to the view model, which answers
 * through buildList. buildList swaps in a new adapter or an empty state, and tapping a row opens
 * the detail screen.
 */
package br.com.garderia.ui.accreditedNetwork.fullList

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailActivity
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.ui.accreditedNetwork.map.AccreditedNetworkMapActivity
import br.com.garderia.viewmodel.AccreditedNetworkFullListViewModel
import br.com.garderia.vo.ClinicResponse

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_accredited_network_full_list.*

import javax.inject.Inject

class AccreditedNetworkFullListActivity : DaggerAppCompatActivity(), AccreditedNetworkFullListView {

    /**
     * Dagger sets this field, but initView replaces it with the instance kept by
     * ViewModelProviders, so that instance does all the work afterwards.
     */
    @Inject
    lateinit var viewModel: AccreditedNetworkFullListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accredited_network_full_list)
        setupToolbar()
        initView()
        // These listeners are set after initView, so search calls reach a view model that already
        // has this view attached.
        onPreviousScreen()
        monitoreSearch()
        openFavoritesList()
        openMap()
    }

    private fun initView() {
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)[AccreditedNetworkFullListViewModel::class.java]
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun setupToolbar() {
        // Keeps the keyboard closed on entry, even though the screen has a search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        // Makes the favorites icon visible; its click handler is set in openFavoritesList.
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        // Runs the normal back handling and then finishes this activity.
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
            finish()
        }
    }

    private fun monitoreSearch() {
        edSearchFullListFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, deletions included, so clearing
                // the field also triggers a search.
                viewModel.search(text.toString())
            }
        })
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. An empty list hides the
     * RecyclerView and shows the three empty-state views, and a non-empty list does the reverse.
     */
    override fun buildList(list: List<ClinicResponse>) {
        if (list.isNotEmpty()) {
            val adapter =
                AccreditedNetworkFullListAdapter(list) { clinic ->
                    AccreditedNetworkManager.clinicSelected = clinic
                    val intentList = Intent(this, AccreditedNetworkListDetailActivity::class.java)
                    intentList.putExtra(AccreditedNetworkListDetailActivity.ACCREDITED_DETAIL, clinic)
                    startActivity(intentList)
                }
            recyclerViewFullList.visibility = View.VISIBLE
            recyclerViewFullList.adapter = adapter
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE
        } else {
            recyclerViewFullList.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openMap() {
        imgvMap.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkMapActivity::class.java))
        }
    }
}
