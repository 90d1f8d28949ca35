/*
 * Screen listing future contributions. initView hands the RecyclerView and a context to the view
 * model's fetch, then attaches this fragment as its view. callFutureContributionDetail navigates
 * to the detail screen when invoked through that interface.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.FutureContributionsViewModel

import javax.inject.Inject

class FutureContributionsFragment: BenefitSimulatorBaseFragment(), FutureContributionsView {

    @Inject
    lateinit var futureContribViewModel: FutureContributionsViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_future_contributions

    /**
     * Fragment.isVisible is true only while the fragment is added, not hidden, and its view is
     * attached and shown.
     */
    override fun isFragmentVisible() = isVisible

    override fun onResume() {
        super.onResume()
        // Logged on every resume; the !! throws if the base class has not set mFirebaseAnalytics
        // by then.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Contribuições futura", this::class.simpleName!!)
    }

    override fun initView() {
        val view : RecyclerView = requireView().findViewById(R.id.rvFutureContributions)
        futureContribViewModel.fetchFutureContributions(requireContext(), view)
        futureContribViewModel.attachView(this)
    }

    override fun callFutureContributionDetail() {
        findNavController().navigate(R.id.action_futureContributionDetailFragment)
    }

}
