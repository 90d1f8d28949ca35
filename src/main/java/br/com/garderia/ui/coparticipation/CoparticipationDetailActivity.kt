/*
 * Shows a month's coparticipation: a total, a list of coparticipants and a label for the reference
 * month, plus a picker to choose another month. onCreate sets up the view model and attaches the
 * activity as its CoparticipationView. It then requests data for the month in the intent extras,
 * or for the current month when they are missing. The view model answers through the overridden
 * callbacks, which switch between the list, the empty card, a toast and the loading shimmer.
 * Picking a month in the dialog updates the label and fetches again through onFinishPickingDate.
 */
package br.com.garderia.ui.coparticipation

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.getFormattedDate
import br.com.garderia.getPrevious24Months
import br.com.garderia.stringToInt
import br.com.garderia.util.MonthYearDialogFragment
import br.com.garderia.viewmodel.CoparticipationDetailViewModel
import br.com.garderia.vo.Coparticipant

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_coparticipation.*

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class CoparticipationDetailActivity : DaggerAppCompatActivity(), CoparticipationView, MonthYearDialogFragment.MonthYearDialogListener, Serializable {

    @Inject
    lateinit var coparticipationDetailViewModel: CoparticipationDetailViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var monthYearDialogFragment: MonthYearDialogFragment

    /**
     * Intent extra keys. Both values are strings, and the month is 1-based text, since
     * setReferenceDate subtracts one before handing it to Calendar.
     */
    companion object {
        val MONTH_PARAMETER = "monthParameter"
        val YEAR_PARAMETER = "yearParameter"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coparticipation)

        setupToolbar()
        onPreviousScreen()
        // configureView runs before setupCoparticipacaoCard so that the view model comes from the
        // provider and has this activity attached before the first fetch is requested.
        configureView()
        setupCoparticipacaoCard()
        configureDatePicker()
        setReferenceDate()
    }

    private fun setupToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.menu_saude)
        imgvIconBell.visibility = View.INVISIBLE
        icMenuPlusConfigs.visibility = View.INVISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowTransparent.setOnClickListener {
            onBackPressed()
        }
    }

    private fun configureView() {
        recyclerViewCoparticipationDetail.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Replaces the injected instance with the one ViewModelProviders holds for this activity,
        // so the same view model is returned across configuration changes.
        coparticipationDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(CoparticipationDetailViewModel::class.java)
        coparticipationDetailViewModel.attachView(this)
    }

    private fun setupCoparticipacaoCard() {
        val year: String
        val month: String

        // Both extras must be present and non-empty. A missing or empty string
        // in either one falls back to the current month.
        if (!intent.getStringExtra(MONTH_PARAMETER).isNullOrEmpty() && !intent.getStringExtra(YEAR_PARAMETER).isNullOrEmpty()) {
            month = intent.getStringExtra(MONTH_PARAMETER)!!
            year = intent.getStringExtra(YEAR_PARAMETER)!!
        }else {
            // Calendar.MONTH is zero-based, so the current month is shifted by one to match the
            // 1-based extras: index 2 becomes "3".
            month = (Calendar.getInstance().get(Calendar.MONTH) +1).toString()
            year = Calendar.getInstance().get(Calendar.YEAR).toString()
        }

        coparticipationDetailViewModel.fetchCoparticipationDetail(month, year)
    }

    override fun fetchCoparticipation(totalCoparticipation: Long) {
        coparticipationTotalValue.visibility = View.VISIBLE
        // The Long total is narrowed to Int before currency formatting, the same way the adapter
        // formats each row's value.
        coparticipationTotalValue.text = totalCoparticipation.toInt().getCurrencyFormat()
    }

    override fun buildCoparticipationList(coparticipantsList: List<Coparticipant>) {
        recyclerViewCoparticipationDetail.visibility = View.VISIBLE
        // Hides the empty card that showEmptyLayout may have shown for an earlier month.
        cvCoparticipationEmptyLayout.visibility = View.GONE

        // A new adapter is built for each result rather than the existing one being updated.
        val coparticipationDetailAdapter = CoparticipationDetailAdapter(coparticipantsList)
        recyclerViewCoparticipationDetail.adapter = coparticipationDetailAdapter
    }

    private fun setReferenceDate() {
        val calendar = Calendar.getInstance()

        // Checks that both values are present and non-empty. A non-numeric value fails in
        // toInt().
        if (!intent.getStringExtra(YEAR_PARAMETER).isNullOrEmpty() && !intent.getStringExtra(MONTH_PARAMETER).isNullOrEmpty()) {
            calendar.set(Calendar.YEAR, intent.getStringExtra(YEAR_PARAMETER)!!.toInt())
            // Converts back to Calendar's zero-based month, so the extra "3" sets index 2.
            calendar.set(Calendar.MONTH, intent.getStringExtra(MONTH_PARAMETER)!!.toInt() - 1)
        }

        val simpleDateFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())

        val currentDate: String

        // When both keys exist, the calendar is formatted. It still holds the current time if
        // either value was empty, so in that case both branches show the same month.
        if(intent.hasExtra(YEAR_PARAMETER) && intent.hasExtra(MONTH_PARAMETER)) {
            currentDate = simpleDateFormat.format(calendar.time)
        }else {
            currentDate = simpleDateFormat.format(Date())
        }

        coparticipationDetailDateLabel.visibility = View.VISIBLE
        coparticipationDetailDateLabel.text = getFormattedDate(currentDate)
    }

    private fun configureDatePicker() {
        // One dialog instance is created here and reused on every click of the calendar icon.
        monthYearDialogFragment = MonthYearDialogFragment()
        icCalendarCoparticipationDetail.setOnClickListener {
            monthYearDialogFragment.setListener(this)
            // Flag 2 tags this dialog's results, and onFinishPickingDate ignores any call whose id
            // is not 2.
            monthYearDialogFragment.setFlagId(2)
            monthYearDialogFragment.show(supportFragmentManager, "monthYearDialogFragment")

            MonthYearDialogFragment.newInstance(getPrevious24Months())
        }
    }

    override fun onFinishPickingDate(date: String, id: Number?) {
        // An empty date or a different id leaves both the label and the loaded data unchanged.
        if (date.isNotEmpty() && id == 2) {
            coparticipationDetailDateLabel.visibility = View.VISIBLE
            coparticipationDetailDateLabel.text = date
        }else {
            return
        }

        // The picked text is read as month/year. Index 0 of the split is the month and index 1 the
        // year, each trimmed of spaces around the slash.
        val year = date.split("/").get(1).trim()
        val month = date.split("/").get(0).trim()

        coparticipationDetailViewModel.fetchCoparticipationDetail(stringToInt(month), year)
    }

    override fun showEmptyLayout() {
        // The total stays visible and shows the empty_currency string, while the list is swapped
        // for the empty card.
        coparticipationTotalValue.visibility = View.VISIBLE
        coparticipationTotalValue.text = getString(R.string.empty_currency)
        cvCoparticipationEmptyLayout.visibility = View.VISIBLE
        recyclerViewCoparticipationDetail.visibility = View.GONE
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // toast.view can be null on newer Android versions, where text toasts return no view, so
        // the background is only applied when a view exists.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * showLoading and hideLoading work as a pair. Each one starts or stops both shimmer
     * placeholders together with the progress bar.
     */
    override fun showLoading() {
        startShimmerLayout()
        progressBarCoparticipation.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        stopShimmerLayout()
        progressBarCoparticipation.visibility = View.GONE
    }

    private fun startShimmerLayout() {
        shimmertvCoparticipationTotalValue.startShimmer()
        shimmertvCoparticipationTotalValue.visibility = View.VISIBLE

        shimmerDetailDateLabel.startShimmer()
        shimmerDetailDateLabel.visibility = View.VISIBLE
    }

    private fun stopShimmerLayout() {
        shimmertvCoparticipationTotalValue.stopShimmer()
        shimmertvCoparticipationTotalValue.visibility = View.GONE

        shimmerDetailDateLabel.stopShimmer()
        shimmerDetailDateLabel.visibility = View.GONE
    }
}
