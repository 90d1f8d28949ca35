/*
 * Shows the details of a retired plan, without analytics logging. onCreate inflates the layout,
 * sets the custom toolbar title, fills eight labels from the first PlanDetails in the launching
 * intent, and then wires the back arrow. When the list is empty, showRetiredPlanEmptyLayout puts
 * "--" in the detail labels instead.
 */
package br.com.garderia.ui.planDetails

import android.os.Bundle
import android.widget.Toast
import br.com.garderia.R
import br.com.garderia.vo.PlanDetails
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_plan_details_retired.*

class PlanDetailsRetiredActivity : DaggerAppCompatActivity(), PlanDetailsRetiredView {

  private lateinit var bundle: ArrayList<PlanDetails>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_plan_details_retired)
    setupToolbar()
    // Runs after setContentView because the synthetic label references need the inflated layout.
    initView()
    onPreviousScreen()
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
    // The intent must carry an ArrayList under "plan_details". If the extra is missing,
    // getSerializableExtra returns null and the cast to a non-null type throws.
    bundle = intent.getSerializableExtra("plan_details") as ArrayList<PlanDetails>

    if (bundle.isNotEmpty()) {
      // Each label falls back to "--" when its value is null, empty or blank; for example, an
      // accessionDate of " " shows "--".
      if (!bundle[0].accessionDate.isNullOrBlank()) tvDataAdesaoSubLabelR.setText(bundle[0].accessionDate) else tvDataAdesaoSubLabelR.setText("--")
      if (!bundle[0].contractedPlan.isNullOrBlank()) tvPlanSubLabelR.setText(bundle[0].contractedPlan) else tvPlanSubLabelR.setText("--")
      if (!bundle[0].retiredDate.isNullOrBlank()) tvDataAposentadoriaSubLabelR.setText(bundle[0].retiredDate) else tvDataAposentadoriaSubLabelR.setText("--")
      if (!bundle[0].taxRegime.isNullOrBlank()) tvRegimeTributSubLabelR.setText(bundle[0].taxRegime) else tvRegimeTributSubLabelR.setText("--")
      if (!bundle[0].benefitType.isNullOrBlank()) tvTipoBeneficSubLabelR.setText(bundle[0].benefitType) else tvTipoBeneficSubLabelR.setText("--")
      if (!bundle[0].paymentForm.isNullOrBlank()) tvFormaRecebiSubLabelR.setText(bundle[0].paymentForm) else tvFormaRecebiSubLabelR.setText("--")
      if (!bundle[0].receivingOption.isNullOrBlank()) tvOpcaoRecebimentoSubLabelR.setText(bundle[0].receivingOption) else tvOpcaoRecebimentoSubLabelR.setText("--")

      if (!bundle[0].closureForecast.isNullOrBlank()) tvEncerramentoSubLabelR.setText(bundle[0].closureForecast) else tvEncerramentoSubLabelR.setText("--")
    } else {
      // Reached only when the list has no elements, so that the labels still show placeholder
      // text.
      showRetiredPlanEmptyLayout()
    }

  }

  // Called from initView for an empty list. It only writes placeholder text and reads no plan
  // data.
  override fun showRetiredPlanEmptyLayout() {
    tvDataAdesaoSubLabelR.setText("--")
    tvPlanSubLabelR.setText("--")
    tvDataAposentadoriaSubLabelR.setText("--")
    tvRegimeTributSubLabelR.setText("--")
    tvTipoBeneficSubLabelR.setText("--")
    tvFormaRecebiSubLabelR.setText("--")
    tvEncerramentoSubLabelR.setText("--")
  }

  override fun showError(message: String) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.view?.setBackgroundResource(R.drawable.toast_message_background)
    toast.show()
  }
}
