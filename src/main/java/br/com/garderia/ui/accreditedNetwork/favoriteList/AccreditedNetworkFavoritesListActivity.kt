/*
 * Shows the user's favorite clinics in a vertical list with a search box and a back arrow.
 * onCreate inflates the layout, sets up the toolbar, gets the view model and attaches this
 * activity to it, then wires the search box and the back arrow. The FavoritesListView callbacks,
 * buildFavoriteList and showEmptyLayout, switch between the list and the empty-state views. A tap
 * on a row reaches openFavoriteDetail through the adapter, which stores the chosen clinic in
 * AccreditedNetworkManager and opens the detail screen.
 */
package br.com.garderia.ui.accreditedNetwork.favoriteList

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.db.transform.TransformMapperFavoriteClinic
import br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail.AccreditedNetworkListDetailActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.AccreditedNetworkFavoritesListViewModel
import br.com.garderia.vo.FavoriteClinic
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_accredited_network_favorites_list.*
import java.io.Serializable
import javax.inject.Inject

class AccreditedNetworkFavoritesListActivity : DaggerAppCompatActivity(),
    FavoritesListView, Serializable {

    @Inject
    lateinit var favoritesViewModel: AccreditedNetworkFavoritesListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * initView must run before monitorSearch, because the search listener reads favoritesViewModel
     * and initView assigns it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accredited_network_favorites_list)
        setupToolbar()
        initView()
        monitorSearch()
        onPreviousScreen()
    }

    private fun setupToolbar() {
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a
        // search field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
                finish()
            }
        })
    }

    private fun initView() {
        recyclerViewFavoritesList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewFavoritesList.setHasFixedSize(true)

        // Replaces the injected instance with the one held in this activity's ViewModelStore,
        // built by the injected factory, so a configuration change returns the same instance.
        favoritesViewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(AccreditedNetworkFavoritesListViewModel::class.java)
        // The view is attached before start, so any callback that start triggers already has a
        // view to reach.
        favoritesViewModel.attachView(this)
        favoritesViewModel.start()
    }

    private fun monitorSearch() {
        edSearchFavoritesList.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, not only the edited range.
                favoritesViewModel.search(s.toString())
            }
        })
    }

    override fun buildFavoriteList(favoritesList: List<FavoriteClinic>?) {
        // A new adapter is built on each call and replaces the previous one, so every result set
        // redraws the whole list.
        val favoritesAdapter =
            AccreditedNetworkFavoritesListAdapter(favoritesList, this)

        recyclerViewFavoritesList.visibility = View.VISIBLE
        recyclerViewFavoritesList.adapter = favoritesAdapter
    }

    fun openFavoriteDetail(favorite: FavoriteClinic) {
        // The converted clinic goes into the shared manager before the detail screen starts, and
        // the favorite itself also travels in the intent under ACCREDITED_DETAIL.
        AccreditedNetworkManager.clinicSelected = TransformMapperFavoriteClinic.fromFavoriteCliniToClinic(favorite)
        val intent = Intent(this, AccreditedNetworkListDetailActivity::class.java)
        intent.putExtra(AccreditedNetworkListDetailActivity.ACCREDITED_DETAIL, favorite)
        startActivity(intent)
    }

    override fun showEmptyLayout() {
        recyclerViewFavoritesList.visibility = View.GONE
        imgvEmptyFavoritesLayout.visibility = View.VISIBLE
        tvNoActivitiesLabel.visibility = View.VISIBLE
        tvNoFavoritesLabel.visibility = View.VISIBLE
    }
}
