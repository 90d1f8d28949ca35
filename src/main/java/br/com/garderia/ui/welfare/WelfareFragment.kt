/*
 * Drives the welfare screen, which has a toolbar with the user's name and avatar, a plan details
 * card, a contribution balance total and a list of contribution funds. Once the activity is
 * created, it wires the toolbar clicks and the options menu. It then obtains the two view models,
 * attaches itself to each and asks them to fetch data. Results come back through the WelfareView
 * callbacks, which fill in the total, the fund list and the plan name, or show loading, empty and
 * error states. Every view lookup goes through requireView, so these steps work only while the
 * fragment's view exists.
 */
package br.com.garderia.ui.welfare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.planDetails.PlanDetailsActiveActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.PlanDetailsActiveViewModel
import br.com.garderia.viewmodel.WelfareViewModel
import br.com.garderia.vo.ContributionBalance
import br.com.garderia.vo.PlanDetails

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import java.io.Serializable

import javax.inject.Inject

class WelfareFragment : Fragment(), WelfareView, Serializable {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var sharedPreferencesService: SharedPreferencesService
    @Inject lateinit var welfareViewModel: WelfareViewModel
    @Inject lateinit var planDetailsActiveViewModel: PlanDetailsActiveViewModel
    /**
     * Photo address taken from the arguments and loaded into the avatar by setupToolbar; it
     * becomes null when the arguments lack the key.
     */
    var userAvatar: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment must be created with an arguments bundle; without one, the !! throws here.
        userAvatar = arguments!!.getString("user_profile_photo")
        return inflater.inflate(R.layout.fragment_welfare, container, false)
    }

    /**
     * Runs after onCreateView, so requireView already returns the inflated layout. The empty list
     * given to openPlanDetails makes the plan container clickable before any data arrives, and
     * fetchPlanDetailsActive later swaps in the received list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        openUserProfile()
        openNotifications()

        initView()
        onClickPopMenu()

        showPlanDetailsCard()
        openPlanDetails(ArrayList())
    }

    override fun onResume() {
        super.onResume()

        // Assumes the host is MainActivity and that its analytics instance is set; otherwise the
        // cast or the !! throws.
        val mFirebaseAnalytics = (activity as MainActivity).mFirebaseAnalytics
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Previdência", this::class.simpleName!!)
    }

    override fun onAttach(context: Context) {
        // Dagger fills the @Inject fields here, before super.onAttach, so they are ready before
        // the view is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun setupToolbar() {
        activity?.actionBar?.hide()
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = sharedPreferencesService.getUserName()
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgvIconBell).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgvBackArrowTransparent).visibility = View.GONE

        // Draws the avatar as a circle, showing ic_user_avatar while the image loads and if
        // loading fails.
        Picasso
            .get()
            .load(userAvatar)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_user_avatar)
            .error(R.drawable.ic_user_avatar)
            .into(requireView().findViewById<ImageView>(R.id.imgvUserAvatar))
    }

    private fun openUserProfile() {
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).setOnClickListener{
            val intent = Intent(context, UserProfileActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openNotifications() {
        requireView().findViewById<ImageView>(R.id.imgvIconBell).setOnClickListener{
            val intent = Intent(context, NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initView() {
        // Replaces the injected view model with the one the factory scopes to this fragment. The
        // view is attached before fetching so that results have a target.
        welfareViewModel = ViewModelProviders.of(this, viewModelFactory).get(WelfareViewModel::class.java)
        welfareViewModel.attachView(this)
        welfareViewModel.fetchContributionBalance()
        // The layout manager is set now, but the adapter is set only once fund data arrives in
        // fetchContributionFunds.
        requireView().findViewById<RecyclerView>(R.id.rvContributionFunds).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvContributionFunds).setHasFixedSize(true)

        planDetailsActiveViewModel = ViewModelProviders.of(this, viewModelFactory).get(PlanDetailsActiveViewModel::class.java)
        planDetailsActiveViewModel.attachView(this)
        // Fetches plan details for the profile stored in shared preferences.
        planDetailsActiveViewModel.fetchPlanDetailsActive(sharedPreferencesService.getProfile())
    }

    private fun showPlanDetailsCard(){
        requireView().findViewById<CardView>(R.id.cvPlanDetailsProfileActive).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvMainPlanNameActive).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvPlanSubtitleActive).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgOpenPlanActive).visibility = View.VISIBLE
        // Anchors the top of the balance card to the bottom of the plan card; requestLayout then
        // applies the changed constraint.
        val layoutParams = requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = requireView().findViewById<CardView>(R.id.cvPlanDetailsProfileActive).id
        requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).requestLayout()
    }

    /**
     * Rebinds the plan container's click so that it opens the details with this list instead of
     * the empty one set in onActivityCreated.
     */
    override fun fetchPlanDetailsActive(listOfDetails: ArrayList<PlanDetails>) {
        openPlanDetails(listOfDetails)
        // An empty list leaves the name as it was; only the first plan's name is shown.
        if (listOfDetails.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvMainPlanNameActive).text = listOfDetails[0].planName
        }
    }

    private fun openPlanDetails(planDetails:ArrayList<PlanDetails>) {
        // The lambda captures planDetails, so each call replaces the listener and the list from
        // the latest call is the one sent.
        requireView().findViewById<ConstraintLayout>(R.id.clContainerOpenPlanActive).setOnClickListener {
            val intent = Intent(context, PlanDetailsActiveActivity::class.java)
            // ArrayList is Serializable, so the whole list travels in the intent under
            // plan_details.
            intent.putExtra("plan_details", planDetails as Serializable)
            startActivity(intent)
        }
    }

    override fun fetchContributionFundTotal(total: String) {
        // The total view is made visible only here; showEmptyLayout sets its text without changing
        // its visibility.
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).text = total
    }

    override fun fetchContributionFunds(contributionFundList: List<ContributionBalance>) {
        // An empty list keeps whatever adapter was set before, while a non-empty one gets a fresh
        // adapter each time.
        if (contributionFundList.isNotEmpty()) {
            val contributionFundAdapter = ContributionFundAdapter(contributionFundList)
            requireView().findViewById<RecyclerView>(R.id.rvContributionFunds).adapter = contributionFundAdapter
        }
    }

    private fun onClickPopMenu() {
        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).setOnClickListener {
            openPopupMenu()
        }
    }

    private fun openPopupMenu() {
        val popup = PopupMenu(context, requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs))
        popup.inflate(R.menu.menu_options)
        // The listener returns true for every item, including ids it does not handle, so each
        // click counts as consumed.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_contato_24hrs -> openService24h()
                R.id.menu_confinguracoes -> openSettings()
                R.id.menu_sair -> logout()
                else -> { }
            }
            true
        }
        popup.show()
    }

    private fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    private fun openService24h() {
        startActivity(Intent(context, Service24hrActivity::class.java))
    }

    /**
     * Clears the stored preferences before opening the logged-out home, then finishes the host
     * activity.
     */
    private fun logout() {
        sharedPreferencesService.clear()
        startActivity(Intent(context, HomeNotLoggedActivity::class.java))
        activity?.finish()
    }

    override fun showEmptyLayout() {
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).text = getString(R.string.empty_currency)
    }

    /**
     * Pairs with hideLoading; both toggle the shimmer over the total and the progress bar
     * together.
     */
    override fun showLoading() {
        startShimmerLayout()
        requireView().findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        stopShimmerLayout()
        requireView().findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.GONE
    }

    private fun startShimmerLayout() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContributionBalanceTotalValue).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContributionBalanceTotalValue).visibility = View.VISIBLE
    }

    private fun stopShimmerLayout() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContributionBalanceTotalValue).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContributionBalanceTotalValue).visibility = View.GONE
    }

    override fun showError(message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // When the toast has no view, the ?. call skips the custom background and the toast shows
        // unchanged.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()

    }
}
