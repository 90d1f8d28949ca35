/*
 * Shows a summary of a future contribution simulation: reference date, participant and sponsor
 * contributions, projected quota, sporadic contribution, estimated salary and portability.
 * initView attaches the fragment to the injected view model and requests each value. The view
 * model answers with either a fetch method, which writes the formatted value into its TextView, or
 * the matching hide method, which writes a placeholder string instead. Every callback dereferences
 * view!!, so it must arrive while the fragment's view exists, or it throws.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.configureReferenceDate
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.FutureContributionDetailViewModel

import javax.inject.Inject

class FutureContributionDetailFragment : BenefitSimulatorBaseFragment(),
    FutureContributionDetailView {

    @Inject
    lateinit var detailViewModel: FutureContributionDetailViewModel


    override fun getLayouteResID(): Int {
        return R.layout.fragment_future_contribution_detail
    }

    /**
     * Fragment.isVisible is true only while the fragment is added, not hidden, and its view is
     * attached and visible.
     */
    override fun isFragmentVisible(): Boolean {
        return this.isVisible
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, not only on first display; both !! operators throw
        // if the analytics instance or the class simpleName is null.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Resumo da simulação", this::class.simpleName!!)

    }

    override fun initView() {
        detailViewModel.attachView(this)

        // Seven requests, one per field, each answered through one of the fetch/hide pairs below.
        detailViewModel.fetchDate()

        detailViewModel.fetchParticipantContrib()

        detailViewModel.fetchSponsorContrib()

        detailViewModel.fetchProjectedQuota()

        detailViewModel.fetchSporadicContrib()

        detailViewModel.fetchEstimatedSalary()

        detailViewModel.fetchPortability()
    }

    override fun fetchDate(date: String) {
        // The raw date string passes through configureReferenceDate before display; hideDate uses
        // a date-specific placeholder rather than the value one.
        view!!.findViewById<TextView>(R.id.tvDataReferencia).text = date.configureReferenceDate()
    }

    override fun hideDate() {
        view!!.findViewById<TextView>(R.id.tvDataReferencia).text = getString(R.string.data_indisponivel_label)
    }

    override fun fetchParticipantContrib(value: Double) {
        view!!.findViewById<TextView>(R.id.tvContribParticipante).text = value.getCurrencyFormatDouble()
    }

    override fun hideParticipantContrib() {
        view!!.findViewById<TextView>(R.id.tvContribParticipante).text = getString(R.string.valor_indisponivel_label)
    }

    override fun fetchSponsorContrib(value: Double) {
        view!!.findViewById<TextView>(R.id.tvContribPatrocinadora).text = value.getCurrencyFormatDouble()
    }

    override fun hideSponsorContrib() {
        view!!.findViewById<TextView>(R.id.tvContribPatrocinadora).text = getString(R.string.valor_indisponivel_label)
    }

    override fun fetchProjectedQuota(value: Double) {
        // Unlike the money fields, the quota is shown with plain toString: for example, 12.5 shows
        // as "12.5", not as currency. Its placeholder is the quota-specific string.
        view!!.findViewById<TextView>(R.id.tvCotaProjetada).text = value.toString()
    }

    override fun hideProjectedQuota() {
        view!!.findViewById<TextView>(R.id.tvCotaProjetada).text = getString(R.string.cota_indisponivel_label)
    }

    override fun fetchSporadicContrib(value: Double) {
        view!!.findViewById<TextView>(R.id.tvContribEsporadica).text = value.getCurrencyFormatDouble()
    }

    override fun hideSporadicContrib() {
        view!!.findViewById<TextView>(R.id.tvContribEsporadica).text = getString(R.string.valor_indisponivel_label)
    }

    override fun fetchEstimatedSalary(value: Double) {
        view!!.findViewById<TextView>(R.id.tvSalarioEstimado).text = value.getCurrencyFormatDouble()
    }

    override fun hideEstimatedSalary() {
        view!!.findViewById<TextView>(R.id.tvSalarioEstimado).text = getString(R.string.valor_indisponivel_label)
    }

    override fun fetchPortability(value: Double) {
        // The portability amount goes into tvAporteValue and falls back to the generic value
        // placeholder when hidden.
        view!!.findViewById<TextView>(R.id.tvAporteValue).text = value.getCurrencyFormatDouble()
    }

    override fun hidePortability() {
        view!!.findViewById<TextView>(R.id.tvAporteValue).text = getString(R.string.valor_indisponivel_label)
    }
}
