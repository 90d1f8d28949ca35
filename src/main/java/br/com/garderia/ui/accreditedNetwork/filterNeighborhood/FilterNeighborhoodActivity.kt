/*
 * Screen for picking any number of neighborhoods from a searchable list. onCreate configures the
 * toolbar, obtains the view model, attaches this activity as its view and starts it, then wires
 * search, back, filter and favorites. The view model answers through buildList with names and the
 * current selection. Each row tap stores the updated selection in
 * AccreditedNetworkManager.neighborhood and rebuilds the list, and the filter button only closes
 * the screen, so the choice travels through the manager rather than an activity result.
 */
package br.com.garderia.ui.accreditedNetwork.filterNeighborhood

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.FilterNeighborhoodViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_filter_neighborhood.*
import javax.inject.Inject

class FilterNeighborhoodActivity : DaggerAppCompatActivity(), FilterNeighborhoodView {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Injected here, but initView replaces it with the instance ViewModelProviders returns for
     * this activity.
     */
    @Inject
    lateinit var viewModel: FilterNeighborhoodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_neighborhood)

        setupToolbar()
        // Runs before monitoreSearch, so the view model is attached and started before any search
        // text reaches it.
        initView()
        configureClick()
        monitoreSearch()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun initView() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterNeighborhoodViewModel::class.java)
        viewModel.attachView(this)
        // start is called only after attachView, so the view model has a view to send the first
        // list to.
        viewModel.start()
    }

    private fun configureClick() {
        btnNeighborhoodFilter.setOnClickListener {
            finish()
        }
    }

    private fun setupToolbar() {
        // Keeps the keyboard hidden on entry even though the screen contains a search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // TextView.setTextSize(float) takes scaled pixels, so this is 20sp.
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.rede_credenciada_label)
        findViewById<ImageView>(R.id.imgvFavoritesWhite).visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            onBackPressed()
        }
    }

    private fun monitoreSearch() {
        edSearchNeighborhoodFilter.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every edit sends the whole current text, not just the change, so each keystroke
                // starts a fresh search.
                viewModel.search(text.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    /**
     * Empty input hides the list and shows the empty-state image and both labels instead.
     */
    override fun buildList(list: List<String>, neighborhoodSelected: MutableList<String>) {
        if (list.isNotEmpty()) {
            // The lambda parameter shadows the method parameter; it receives the same list the
            // adapter has just changed in place.
            val adapter = FilterNeighborhoodAdapter(list, neighborhoodSelected) {  neighborhoodSelected ->
                AccreditedNetworkManager.neighborhood = neighborhoodSelected
                // Rebuilding installs a new adapter with the updated selection, so every row
                // redraws its check mark.
                buildList(list, neighborhoodSelected)
            }
            recyclerViewNeighborhoodFilter.visibility = View.VISIBLE
            recyclerViewNeighborhoodFilter.adapter = adapter
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE
        } else {
            recyclerViewNeighborhoodFilter.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the favorites screen on top of this one without finishing it, so back returns here.
     */
    private fun openFavoritesList() {
        findViewById<ImageView>(R.id.imgvFavoritesWhite).setOnClickListener {
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }
}
