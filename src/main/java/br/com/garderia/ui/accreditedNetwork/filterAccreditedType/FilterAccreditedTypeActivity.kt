/*
 * Shows a searchable list of accredited types, and the user's pick is stored in
 * AccreditedNetworkManager. onCreate inflates the layout before any setup step, because each step
 * touches views from it. It then gets the view model, attaches itself as its
 * FilterAccreditedTypeView and starts it. Search text goes to the view model, and buildList
 * redraws either the list or an empty state. The back arrow and the filter button both leave the
 * screen, and the favorites icon opens the favorites list.
 */
package br.com.garderia.ui.accreditedNetwork.filterAccreditedType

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
import br.com.garderia.viewmodel.FilterAccreditedTypeViewModel
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_filter_accredited_type.*
import javax.inject.Inject

class FilterAccreditedTypeActivity : DaggerAppCompatActivity(), FilterAccreditedTypeView {

    @Inject
    lateinit var viewModel: FilterAccreditedTypeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_accredited_type)
        setupToolbar()
        initView()
        monitoreSearch()
        onPreviousScreen()
        configureClick()
        openFavoritesList()
    }

    private fun initView() {
        // The view model comes from the provider with the injected factory, so it is scoped to
        // this activity and replaces the injected instance before attachView and start.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterAccreditedTypeViewModel::class.java)
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun configureClick() {
        // The choice is already stored in AccreditedNetworkManager when a row is tapped, so this
        // button only has to close the screen.
        btnAccreditedTypeFilter.setOnClickListener { finish() }
    }


    private fun setupToolbar() {
        // Keeps the keyboard hidden when the screen opens, even though it has a search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }

    override fun buildList(list: List<String>, accreditedTypeSelected: String?) {
        if(list.isNotEmpty()) {
            // Selecting a type stores it and rebuilds the list to show the new selection
            val adapter = FilterAccreditedTypeAdapter(list, accreditedTypeSelected) { accreditedTypeSelected ->
                AccreditedNetworkManager.accreditedType = accreditedTypeSelected
                // The rebuilt adapter rebinds every row, so with a list of A and B, tapping B
                // leaves only B showing the checked image.
                buildList(list, accreditedTypeSelected)
            }

            recyclerViewAccreditedType.visibility = View.VISIBLE
            recyclerViewAccreditedType.adapter = adapter
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE
        } else {
            // An empty list swaps the recycler for the no-filters image and both labels, and the
            // other branch undoes each of these.
            recyclerViewAccreditedType.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    private fun monitoreSearch() {
        edSearchAccreditedType.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Fires on every keystroke with the whole current text, not just the changed part.
                viewModel.search(s.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }
}
