/*
 * Shows the refunds requested for a chosen month. onCreate wires the toolbar, month picker, list,
 * buttons and search dialog, then asks RefundViewModel for the current month's refunds. The view
 * model is attached as the RefundView and drives the screen through the overridden callbacks.
 * fetchRefundList and showEmptyLayout switch between the list and the empty state, and the loading
 * callbacks swap in shimmer placeholders. Picking a month fetches again, and goToDetail opens
 * RefundDetailActivity.
 */
package br.com.garderia.ui.refund

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.getCurrencyFormat
import br.com.garderia.getFormattedDate
import br.com.garderia.getPrevious24Months
import br.com.garderia.getRequestDate
import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.stringToInt
import br.com.garderia.ui.refund.arm.ArmActivity
import br.com.garderia.util.MonthYearDialogFragment
import br.com.garderia.viewmodel.RefundViewModel
import br.com.garderia.vo.Protocol

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_refund.*
import kotlinx.android.synthetic.main.search_refund_protocol.view.*

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Implements RefundView so the view model can update the screen, and the picker listener so a
 * chosen month comes back through onFinishPickingDate.
 */
class RefundActivity : DaggerAppCompatActivity(), RefundView, MonthYearDialogFragment.MonthYearDialogListener, Serializable {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var sharedPreferencesService: SharedPreferencesService
    lateinit var monthYearDialogFragment: MonthYearDialogFragment
    /**
     * Injected, but configureRefundList replaces it with the instance from viewModelFactory, and
     * that instance is the one attached to this view.
     */
    @Inject lateinit var refundListViewModel: RefundViewModel

    /**
     * configureRefundList attaches the view model and sends the first fetch. The later calls only
     * set labels and click listeners, and setReferenceDate writes the same date label again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund)
        configureToolbar()
        configureDatePicker()
        configureRefundList()
        setReferenceDate()
        newRefundRequest()
        onPreviousScreen()
        configureClickArm()
        searchRefundProtocol()
    }

    private fun configureClickArm() {
        cardArm.setOnClickListener {
            val intent = Intent(this, ArmActivity::class.java)
            startActivity(intent)
        }
    }

    private fun configureToolbar() {
        // Hides the framework action bar so the custom toolbar views in the layout act as the
        // header.
        if(supportActionBar != null) {
            supportActionBar?.hide()
        }

        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.reembolso_label)
        // Only the search icon is shown. INVISIBLE, unlike GONE, keeps the bell and menu slots
        // taking up space, so the toolbar layout does not shift.
        icSearchRefundProtocol.visibility = View.VISIBLE
        imgvIconBell.visibility = View.INVISIBLE
        icMenuPlusConfigs.visibility = View.INVISIBLE
    }

    private fun searchRefundProtocol() {
        icSearchRefundProtocol.setOnClickListener {
            showAlert()
        }
    }

    /**
     * The dialog passes the typed protocol to the view model as it is, with no empty or format
     * check here.
     */
    private fun showAlert() {
        val builder = AlertDialog.Builder(this)
        val dialogView = this.layoutInflater.inflate(R.layout.search_refund_protocol, null)
        builder.setView(dialogView)

        builder.setPositiveButton("OK") { _: DialogInterface, _: Int ->
            val protocol = dialogView.edtSearchRefundProtocol.text.toString()
            refundListViewModel.searchRefundProtocol(protocol)
        }

        builder.setNegativeButton("Cancelar") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun configureRefundList() {
        refundListViewModel = ViewModelProviders.of(this, viewModelFactory).get(RefundViewModel::class.java)
        refundListViewModel.attachView(this)
        // Current month as two-digit month, slash, four-digit year. getRequestDate splits it into
        // the month and year that fetchRefundList takes.
        val referenceDate = SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(Date())

        val (referenceMonth, referenceYear) = getRequestDate(referenceDate)
        refundSelectedDate.text = getFormattedDate(referenceDate)
        refundListViewModel.fetchRefundList(referenceMonth, referenceYear)
    }

    private fun newRefundRequest() {
        fabRequestNewRefund.setOnClickListener {
            val intent = Intent(this, RefundTypeStep01Activity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The Long total is turned into an Int before currency formatting. This method hides the three
     * empty-state views that showEmptyLayout shows, so the two calls undo each other.
     */
    override fun fetchRefundList(totalRefunds: Long, protocols: List<Protocol>) {
        refundValue.visibility = View.VISIBLE
        refundValue.text = totalRefunds.toInt().getCurrencyFormat()
        recyclerViewRefund.visibility = View.VISIBLE
        setupRefundsRecyclerView(protocols)
        imgvEmptyRefundsLayout.visibility = View.GONE
        tvNoRefundsLabel.visibility = View.GONE
        tvNoRefundsSubLabel.visibility = View.GONE
    }

    private fun setReferenceDate() {
        val referenceDate = SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(Date())
        refundSelectedDate.text = getFormattedDate(referenceDate)
    }

    /**
     * Builds a new adapter and layout manager on every call, so each fetch replaces the whole list
     * rather than updating it.
     */
    private fun setupRefundsRecyclerView(protocols: List<Protocol>) {
        val adapter = RequestedRefundsAdapter(this, protocols)
        recyclerViewRefund.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewRefund.adapter = adapter
    }

    /**
     * putExtra needs Protocol to be Serializable or Parcelable for this overload to resolve.
     */
    fun openRefundDetail(protocol: Protocol) {
        val intent = Intent(this, RefundDetailActivity::class.java)
        intent.putExtra(RefundDetailActivity.REFUND_DETAIL, protocol)
        startActivity(intent)
    }

    /**
     * One fragment instance is reused for every click, and the listener is set again before each
     * show.
     */
    private fun configureDatePicker() {
        monthYearDialogFragment = MonthYearDialogFragment()

        refundCalendar.setOnClickListener {
            monthYearDialogFragment.setListener(this@RefundActivity)
            monthYearDialogFragment.show(this.supportFragmentManager, "monthYearDialogFragment")
            MonthYearDialogFragment.newInstance(getPrevious24Months())
        }
    }

    /**
     * An empty date is ignored, which leaves the label and list unchanged. Otherwise the date is
     * expected as "month/year": both parts are trimmed, the month goes through stringToInt and the
     * year stays a String.
     */
    override fun onFinishPickingDate(date: String, id: Number) {
        if (date.isNotEmpty()) {
            refundSelectedDate.text = date
            val (month, year) = date.split("/")
            refundListViewModel.fetchRefundList(stringToInt(month.trim()), year.trim())
        }
    }

    /**
     * Empty state: the total shows the empty-currency string, the list is hidden and the
     * empty-state image and labels are shown.
     */
    override fun showEmptyLayout() {
        refundValue.visibility = View.VISIBLE
        refundValue.text = getString(R.string.empty_currency)
        recyclerViewRefund.visibility = View.GONE
        imgvEmptyRefundsLayout.visibility = View.VISIBLE
        tvNoRefundsLabel.visibility = View.VISIBLE
        tvNoRefundsSubLabel.visibility = View.VISIBLE
    }

    /**
     * Within this class, this is the only place that makes the ARM card visible.
     */
    override fun showButtonArm() {
        cardArm.visibility = View.VISIBLE
    }

    override fun goToDetail(protocol: Protocol) {
        openRefundDetail(protocol)
    }

    private fun onPreviousScreen() {
        imgvBackArrowTransparent.setOnClickListener { v: View? -> onBackPressed() }
    }

    /**
     * Toast.view can be null. The safe call then skips the custom background and the toast keeps
     * its default look.
     */
    override fun showError(message: String) {
        val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * showLoading and hideLoading control the shimmer placeholders; the progress bar is controlled
     * separately by showProgressBar and hideProgressBar.
     */
    override fun showLoading() {
        startShimmerLayout()
    }

    override fun hideLoading() {
        stopShimmerLayout()
    }

    override fun showProgressBar() {
        progressBarRefund.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBarRefund.visibility = View.GONE
    }

    /**
     * The date label is made INVISIBLE rather than GONE, so it keeps its space under the shimmer.
     * stopShimmerLayout undoes each of these steps.
     */
    private fun startShimmerLayout() {
        shimmerRefundValue.startShimmer()
        shimmerRefundValue.visibility = View.VISIBLE

        shimmerRefundSelectedDate.startShimmer()
        shimmerRefundSelectedDate.visibility = View.VISIBLE

        refundSelectedDate.visibility = View.INVISIBLE
    }

    private fun stopShimmerLayout() {
        shimmerRefundValue.stopShimmer()
        shimmerRefundValue.visibility = View.GONE

        shimmerRefundSelectedDate.stopShimmer()
        shimmerRefundSelectedDate.visibility = View.GONE

        refundSelectedDate.visibility = View.VISIBLE
    }
}
