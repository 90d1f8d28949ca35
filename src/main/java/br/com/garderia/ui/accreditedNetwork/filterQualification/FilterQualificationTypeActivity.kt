/*
 * Screen for picking a qualification filter. onCreate sets up the toolbar, gets the view model,
 * attaches this screen as its view and starts it, then wires up search, back and favorites. The
 * view model sends lists in through buildList. Every text change sends the whole search text to
 * search. Tapping a row stores it in AccreditedNetworkManager.qualification and redraws the same
 * list with it checked; the filter button just closes the screen.
 */
package br.com.garderia.ui.accreditedNetwork.filterQualification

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
import br.com.garderia.viewmodel.FilterQualificationViewModel
import br.com.garderia.vo.QualificationResponse

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_filter_qualification_type.*

import javax.inject.Inject

class FilterQualificationTypeActivity : DaggerAppCompatActivity(), FilterQualificationView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * initView replaces this with the instance from ViewModelProviders, and that instance is the
     * one attached, started and searched.
     */
    @Inject
    lateinit var viewModel: FilterQualificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_qualification_type)

        setupToolbar()
        initView()
        configureClick()
        // Runs after initView, so the first keystroke reaches the view model that was already
        // attached and started.
        monitoreSearch()
        onPreviousScreen()
        openFavoritesList()
    }

    private fun initView() {
        // The factory-built instance is scoped to this activity and is kept across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[FilterQualificationViewModel::class.java]
        viewModel.attachView(this)
        viewModel.start()
    }

    private fun monitoreSearch() {
        edSearchQualificationTypeFilter.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Sends the full current text on every change, deletions included, not just the typed
            // characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.search(s.toString())
            }
        })
    }

    private fun configureClick() {
        // The selection was already stored on tap, so closing is all that is needed to keep it.
        btnQualificationTypeFilter.setOnClickListener { finish() }
    }

    private fun setupToolbar() {
        // Keeps the keyboard hidden when the screen opens, even with the search field present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    override fun buildList(qualifications: List<QualificationResponse>, qualificationSelected: QualificationResponse?) {
        if (qualifications.isNotEmpty()) {
            // Each tap builds a fresh adapter with the tapped item as the selection. For example,
            // tapping the second of three rows redraws all three, with only that row checked. The
            // list is the one last passed in, not fetched again.
            val adapter = FilterQualificationAdapter(qualifications, qualificationSelected) {
                AccreditedNetworkManager.qualification = it
                buildList(qualifications, it)
            }
            recyclerViewQualificationTypeFilter.visibility = View.VISIBLE
            recyclerViewQualificationTypeFilter.adapter = adapter
            // Hides the empty-state views that the else branch may have shown before.
            imgvEmptyFiltersLayout.visibility = View.GONE
            tvNoFiltersLabel.visibility = View.GONE
            tvNoFiltersSubLabel.visibility = View.GONE
        } else {
            // On an empty list the old adapter stays set but is hidden, and the empty state is
            // shown.
            recyclerViewQualificationTypeFilter.visibility = View.GONE
            imgvEmptyFiltersLayout.visibility = View.VISIBLE
            tvNoFiltersLabel.visibility = View.VISIBLE
            tvNoFiltersSubLabel.visibility = View.VISIBLE
        }
    }

    private fun openFavoritesList() {
        imgvFavoritesWhite.setOnClickListener {
            // Opens the favorites list without passing any extras.
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }

}
