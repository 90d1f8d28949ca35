package br.com.garderia.ui.prescriptionPhotoGalery

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.viewmodel.PrescriptionHistoryViewModel
import br.com.garderia.vo.SpecialtiesCategoriesResponse
import br.com.garderia.vo.Specialty
import dagger.android.support.DaggerAppCompatActivity
import java.io.Serializable
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.activity_prescription_history_categories.*

/**
 * PrescriptionHistoryCategoriesCategoriesActivity.kt
 * This class is responsible to handle with galery activity
 */
class PrescriptionHistoryCategoriesCategoriesActivity : DaggerAppCompatActivity(), PrescriptionHistoryCategoriesView {

    /**
     * the viewModel of current activity
     */
    @Inject
    lateinit var prescriptionViewModel: PrescriptionHistoryViewModel

    /**
     * the view model factory of the viewModel
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription_history_categories)
        configureToolbar()
        initView()
        onPreviousScreen()
        configureButtonClicks()
        // The watcher is added last, after the view model is obtained and attached in initView,
        // because every text change calls prescriptionViewModel.search.
        monitoreSearch()
    }

    /**
     * Function to config the toolbar
     */
    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.visibility = View.VISIBLE
        tvToolbarTitle.text = getString(R.string.medical_prescription_history_label)
        tvToolbarTitle.textSize = 20F
    }

    /**
     * Function to config current view
     */
    private fun initView(){
        rvPrescriptionHistory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Fixed size is valid here because each result swaps in a whole new adapter instead of
        // changing item counts in place.
        rvPrescriptionHistory.setHasFixedSize(true)
        // This replaces the injected prescriptionViewModel with the instance from
        // ViewModelProviders, so the attached view and all later calls use the provider's
        // instance.
        prescriptionViewModel = ViewModelProviders.of(this, viewModelFactory).get(PrescriptionHistoryViewModel::class.java)
        // The view is attached before the fetch so the loading, list, empty and error callbacks it
        // triggers have a view to reach.
        prescriptionViewModel.attachView(this)
        prescriptionViewModel.fetchMedicalPrescriptionHistory()
    }

    /**
     * function to handle  with previous screen
     */
    private fun onPreviousScreen(){
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    /**
     * Function with click actions
     */
    private fun configureButtonClicks(){
        fabRequestNewPrescriptionHistory.setOnClickListener {
            val intent = Intent(this, PrescriptionStep01Activity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Function to build the list of categories
     */
    override fun buildList(categories: SpecialtiesCategoriesResponse) {
        // An empty specialties list shows the empty layout; the list is made INVISIBLE rather than
        // GONE, so it keeps its place in the layout.
        if (categories.specialties.isNotEmpty()) {
            val adapter = PrescriptionHistoryCategoriesAdapter(categories.specialties, this)
            rvPrescriptionHistory.visibility = View.VISIBLE
            rvPrescriptionHistory.adapter = adapter
            imgvEmptyLayout.visibility = View.GONE
            tvEmptyLabel.visibility = View.GONE
            tvEmptySubLabel.visibility = View.GONE
        } else {
            rvPrescriptionHistory.visibility = View.INVISIBLE
            imgvEmptyLayout.visibility = View.VISIBLE
            tvEmptyLabel.visibility = View.VISIBLE
            tvEmptySubLabel.visibility = View.VISIBLE
        }
    }

    /**
     * This function opens the category detail, passing the selected
     * category as activity param
     */
    fun openCategoryDetail(specialtyCategory: Specialty){
        val intent = Intent(this, PrescriptionHistoryMonthListActivity::class.java)
        // The cast picks the Serializable overload of putExtra, so Specialty must implement
        // Serializable or this throws ClassCastException when a category is opened.
        intent.putExtra(PrescriptionHistoryMonthListActivity.MONTHS_LIST_DETAIL, specialtyCategory as Serializable)
        startActivity(intent)
    }

    /**
     * Function to make screen visible when it's empty
     */
    override fun showEmptyLayout() {
        rvPrescriptionHistory.visibility = View.INVISIBLE
        imgvEmptyLayout.visibility = View.VISIBLE
        tvEmptyLabel.visibility = View.VISIBLE
        tvEmptySubLabel.visibility = View.VISIBLE
    }

    /**
     * Function to make screen visible when it's loading
     */
    override fun showLoading() {
        progessBarPrescriptionHistory.visibility = View.VISIBLE
    }

    /**
     * Function to make screen does not visible when it's loading
     */
    override fun hideLoading() {
        progessBarPrescriptionHistory.visibility = View.GONE
    }

    /**
     * Function to call when a failure happened
     */
    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // Toast.view can be null for text toasts on newer Android versions, so the safe call skips
        // the custom background there and still shows the message.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * Function to build the list while searching with keyboard
     */
    override fun buildSearchList(list: List<Specialty>) {
        // An empty search result shows the same empty layout as an empty history, so the two cases
        // look the same to the user.
        if (list.isNotEmpty()) {
            val adapter = PrescriptionHistoryCategoriesAdapter(list, this)
            rvPrescriptionHistory.visibility = View.VISIBLE
            rvPrescriptionHistory.adapter = adapter
            imgvEmptyLayout.visibility = View.GONE
            tvEmptyLabel.visibility = View.GONE
            tvEmptySubLabel.visibility = View.GONE
        } else {
            rvPrescriptionHistory.visibility = View.INVISIBLE
            imgvEmptyLayout.visibility = View.VISIBLE
            tvEmptyLabel.visibility = View.VISIBLE
            tvEmptySubLabel.visibility = View.VISIBLE
        }
    }

    /**
     * Function to identify keyboard actions of search box and
     * handle with it
     */
    private fun monitoreSearch(){
        edSearchPrescriptionHistory.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                // A null query becomes the string "null" through toString, and it runs a search on
                // every keystroke.
                prescriptionViewModel.search(query.toString())
            }
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }
}
