/*
 * Screen listing the complete quota history. onCreate loads the layout, gets the analytics
 * instance, sets up the toolbar, then attaches itself to the injected viewModel and calls fetch.
 * The viewModel answers through the CompleteHistoryView callbacks, which show the list, the empty
 * state, errors or the loading bar.
 */
package br.com.garderia.ui.profitabilityHistory

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.CompleteHistoryViewModel
import br.com.garderia.vo.CompleteHistoryQuota

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_complete_history.*

import javax.inject.Inject

class CompleteHistoryActivity : DaggerAppCompatActivity(), CompleteHistoryView {

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var viewModel: CompleteHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_history)
        // Must be set here, because onResume reads this lateinit field and always runs after
        // onCreate.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setupToolbar()
        initView()
        onPreviousScreen()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, so returning to this screen counts again.
        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics,
            "Histórico de rentabilidade completo",
            this::class.simpleName!!
        )
    }

    fun setupToolbar() {
        // Does nothing when getActionBar returns null.
        actionBar?.hide()

        tvToolbarTitle.textSize = 20.0f
        tvToolbarTitle.text = getString(R.string.profitability_toolbar_title)
    }

    fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        // The view is attached before fetch so that results arriving from fetch have a screen to
        // call back into.
        viewModel.attachView(this)
        viewModel.fetch()
    }

    override fun showEmptyRecyclerViewLayout() {
        rvCompleteHistory.visibility = View.GONE
        cvEmptyLayout.visibility = View.VISIBLE
    }

    override fun showError(msg: String) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        // The background is skipped when the toast has no view.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    override fun showLoading() {
        loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // INVISIBLE hides the bar but keeps its layout space.
        loadingProgressBar.visibility = View.INVISIBLE
    }

    override fun show(completeHistoryQuotaList: List<CompleteHistoryQuota>) {
        rvCompleteHistory.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        rvCompleteHistory.setHasFixedSize(true)
        // asReversed gives a reversed view of the list, not a copy; for example, [a, b, c] is
        // shown as c, b, a.
        rvCompleteHistory.adapter = CompleteHistoryAdapter(this, completeHistoryQuotaList.asReversed())
    }
}
