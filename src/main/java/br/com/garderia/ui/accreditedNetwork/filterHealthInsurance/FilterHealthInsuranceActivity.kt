/*
 * Lets the user pick one health insurance plan for the accredited-network filter, with a text box
 * that narrows the list. onCreate gets the view model, attaches this activity as its view and
 * starts it, then wires up search and the buttons. List contents arrive through buildList, the
 * FilterHealthInsuranceView method this class implements. Tapping a row stores the plan in
 * AccreditedNetworkManager, and the confirm button only finishes, so the general filter screen
 * picks up the choice from the manager when it resumes.
 */
package br.com.garderia.ui.accreditedNetwork.filterHealthInsurance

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
import br.com.garderia.viewmodel.FilterHealthInsuranceViewModel

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_filter_health_insurance.*

class FilterHealthInsuranceActivity : DaggerAppCompatActivity(), FilterHealthInsuranceView {

    @Inject
    lateinit var viewModel: FilterHealthInsuranceViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_health_insurance)
        setupToolbar()
        initView()
        configureClick()
        monitoreSearch()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun initView() {
        // The injected view model is replaced by the one from ViewModelProviders, which is tied to
        // this activity. attachView comes before start, so the view is already set when start
        // runs.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FilterHealthInsuranceViewModel::class.java)
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun configureClick() {
        btnHealthInsuranceFilter.setOnClickListener {
            // No result is sent back to the caller; the selection is already in
            // AccreditedNetworkManager from the row tap.
            finish()
        }
    }

    private fun monitoreSearch() {
        edSearchHealthInsuranceFilter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every change sends the whole current text, not just the edited part, so the view
                // model always searches on the full query.
                viewModel.search(s.toString())
            }
        })
    }

    private fun setupToolbar() {
        // Keeps the keyboard hidden when the screen opens, even though a search field is present.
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

    // An empty list hides the recycler view and shows the empty-state image and both labels; a
    // non-empty list does the reverse.
    override fun buildList(list: List<String>, healInsuranceSelected: String?) {
        if (list.isNotEmpty()) {
            // The row callback calls buildList again with the tapped value, which builds a new
            // adapter with that value as the selected one, and then saves the choice to the
            // manager. The same list is passed back in, so the current search result stays on
            // screen.
            val adapter =
                FilterHealthInsuranceAdapter(
                    list,
                    healInsuranceSelected
                ) { data ->
                    buildList(list, data)
                    AccreditedNetworkManager.healthInsurance = data
                }
            recyclerViewHealthInsuranceFilter.visibility = View.VISIBLE
            recyclerViewHealthInsuranceFilter.adapter = adapter
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE
        } else {
            recyclerViewHealthInsuranceFilter.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkFavoritesListActivity::class.java))
        }
    }

}
