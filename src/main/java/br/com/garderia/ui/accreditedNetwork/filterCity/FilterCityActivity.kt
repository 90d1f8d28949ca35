/*
 * Shows a searchable list of city names, lets the user pick one and stores the pick in
 * AccreditedNetworkManager.city. onCreate sets up the toolbar, binds FilterCityViewModel and
 * attaches this activity to it as its FilterCityView. Typed text goes to the view model, and
 * buildList draws whatever list comes back. Tapping a city saves it and redraws the list with that
 * city checked. The filter button closes the screen, and the favourites icon opens the favourites
 * list.
 */
package br.com.garderia.ui.accreditedNetwork.filterCity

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
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.FilterCityViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_filter_city.*
import javax.inject.Inject

class FilterCityActivity : DaggerAppCompatActivity(), FilterCityView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModel: FilterCityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the helpers below, because they all reach its views.
        setContentView(R.layout.activity_filter_city)
        setupToolbar()
        initView()
        configureClick()
        monitoreSearch()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun initView() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterCityViewModel::class.java)
        // Attaching comes before start, so the view model already holds this activity as its view
        // when start runs.
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun configureClick() {
        btnCityFilter.setOnClickListener {
            // Closing keeps the choice, because each tap has already written it to
            // AccreditedNetworkManager.city.
            finish()
        }
    }

    private fun setupToolbar() {
        // Keeps the keyboard hidden when the screen opens, even though it has a search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    private fun openFavoritesList() {
        findViewById<ImageView>(R.id.imgvFavoritesWhite).setOnClickListener{
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * An empty list hides the recycler and shows the empty-state image and labels. Otherwise each
     * call builds a new adapter with citySelected, so that row is drawn checked.
     */
    override fun buildList(list: List<String>, citySelected: String?) {
        if(list.isNotEmpty()) {
            val adapter = FilterCityAdapter(list, citySelected) {
                AccreditedNetworkManager.city = it
                // Rebuild the list so the newly chosen city is shown as checked
                this.buildList(list, it)
            }
            findViewById<RecyclerView>(R.id.recyclerViewCityFilter).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerViewCityFilter).adapter = adapter
            findViewById<ImageView>(R.id.imgvEmptyFiltersLayout).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoFiltersLabel).visibility = View.GONE
            findViewById<TextView>(R.id.tvNoFiltersSubLabel).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.recyclerViewCityFilter).visibility = View.GONE
            findViewById<ImageView>(R.id.imgvEmptyFiltersLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoFiltersLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoFiltersSubLabel).visibility = View.VISIBLE
        }
    }

    fun monitoreSearch() {
        edSearchCityFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke sends the whole current text to viewModel.search, not just the
            // change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.search(s.toString())
            }
        })
    }

}
