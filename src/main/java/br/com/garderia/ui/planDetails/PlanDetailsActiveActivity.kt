/*
 * Shows the details of an active plan. onCreate inflates the layout, hides the action bar in
 * favour of a custom toolbar title, fills three labels from the first PlanDetails in the launching
 * intent, and wires the back arrow. onResume then logs a screen view to Firebase Analytics.
 */
package br.com.garderia.ui.planDetails

import android.os.Bundle
import android.widget.Toast
import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.vo.PlanDetails
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_plan_details_active.*

class PlanDetailsActiveActivity : DaggerAppCompatActivity(), PlanDetailsActiveView {

  private lateinit var bundle: ArrayList<PlanDetails>

  private var mFirebaseAnalytics: FirebaseAnalytics? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_plan_details_active)
    // Set here so that onResume, which runs after onCreate, can dereference it with !!.
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    setupToolbar()
    // Must follow setContentView, because the synthetic view references resolve against the
    // inflated layout.
    initView()
    onPreviousScreen()

  }

  override fun onResume() {
    super.onResume()
    FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Detalhe do plano", this::class.simpleName!!)
  }

  private fun setupToolbar() {
    supportActionBar?.hide()
    tvToolbarTitle.setTextSize(20F)
    tvToolbarTitle.setText(getString(R.string.plan_details_toolbar_title))
  }

  private fun onPreviousScreen() {
    imgvBackArrowWhite.setOnClickListener { onBackPressed() }
  }

  @Suppress("UNCHECKED_CAST")
  private fun initView() {
    // The launching intent must put an ArrayList under "plan_details". A missing extra yields
    // null, and the cast to a non-null type then throws.
    bundle = intent.getSerializableExtra("plan_details") as ArrayList<PlanDetails>

    if (bundle.isNotEmpty()) {
      // Null, empty or whitespace-only values show "--" instead; for example, a contractedPlan of
      // "  " displays "--".
      if (!bundle[0].contractedPlan.isNullOrBlank()) tvPlanSubLabel.setText(bundle[0].contractedPlan) else tvPlanSubLabel.setText("--")
      if (!bundle[0].accessionDate.isNullOrBlank()) tvDataAdesaoSubLabel.setText(bundle[0].accessionDate) else tvDataAdesaoSubLabel.setText("--")
      if (!bundle[0].taxRegime.isNullOrBlank()) tvRegimeTributSubLabel.setText(bundle[0].taxRegime) else tvRegimeTributSubLabel.setText("--")

    }
  }

  override fun showError(message: String) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.view?.setBackgroundResource(R.drawable.toast_message_background)
    toast.show()
  }
}
