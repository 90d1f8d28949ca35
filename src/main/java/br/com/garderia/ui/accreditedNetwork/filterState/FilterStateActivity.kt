/*
 * Shows a searchable list of states for the accredited-network filter and stores the one the user
 * picks. onCreate loads the layout, gets the FilterStateViewModel, attaches this activity as its
 * FilterStateView and starts it. Each edit in the search field is passed to the view model's
 * search. Tapping a row writes the state into AccreditedNetworkManager, clears its city and
 * redraws the list.
 */
package br.com.garderia.ui.accreditedNetwork.filterState

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.FilterStateViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_filter_state.*
import javax.inject.Inject

class FilterStateActivity : DaggerAppCompatActivity(), FilterStateView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModel: FilterStateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the setup calls below, because they reach views of this layout
        // through synthetic properties.
        setContentView(R.layout.activity_filter_state)

        setupToolbar()
        initView()
        configureClick()
        monitoreSearch()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun initView() {
        // Replaces the injected instance with one obtained through the injected factory and scoped
        // to this activity.
        viewModel = ViewModelProviders.of(this,
            viewModelFactory).get(FilterStateViewModel::class.java)
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun configureClick() {
        // Only closes the screen, because the chosen state was already stored when its row was
        // tapped.
        btnStateFilter.setOnClickListener {
            finish()
        }
    }

    private fun setupToolbar() {
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * A non-empty list gets a new adapter, and a tap on a row calls buildList again with the same
     * list and the tapped state, which moves the check mark. For example, with [A, B] and A
     * selected, tapping B redraws the list with B checked. An empty list hides the recycler and
     * shows the empty-filter image and labels.
     */
    override fun buildList(list: List<String>, stateSelected: String?) {
        if(list.isNotEmpty()){
            val adapter = FilterStateAdapter(list, stateSelected) {
                AccreditedNetworkManager.state = it
                AccreditedNetworkManager.city = ""
                buildList(list, it)
            }
            recyclerViewStateFilter.visibility = View.VISIBLE
            recyclerViewStateFilter.adapter = adapter
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE

        }else {
            recyclerViewStateFilter.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    private fun monitoreSearch() {
        edSearchStateFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text, not just the changed part, on every edit.
                viewModel.search(s.toString())
            }

        })
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }
}
