/*
 * Builds the logged-in home screen as a fragment that acts as the HomeView for HomeViewModel.
 * Setup in onActivityCreated wires the toolbar, membership card, shortcut grid and two expandable
 * balance cards, then asks the view model for features, biometry and notification state. The view
 * model answers through the overridden HomeView methods, which toggle cards, fill values, run
 * shimmer loaders and start other activities. It shares state with the rest of the app through
 * SharedPreferencesService and a raw "prefs" file whose "firstStart" flag gates onboarding
 * screens.
 */
package br.com.garderia.ui.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.getFormattedDate
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.accreditedNetwork.specialty.AccreditedNetworkSpecialtyActivity
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorNavActivity
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.customService.DebitsConsultationActivity
import br.com.garderia.ui.membershipCards.MembershipCardActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.onboardingRefund.OnBoardingRefundActivity
import br.com.garderia.ui.prescriptionPhotoGalery.PrescriptionHistoryCategoriesCategoriesActivity
import br.com.garderia.ui.profitabilityHistory.ProfitabilityHistoryActivity
import br.com.garderia.ui.refund.RefundActivity
import br.com.garderia.ui.reregistration.ReregistrationActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.tutorial.HomeTutorialActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.util.GridSpacingItemDecoration
import br.com.garderia.viewmodel.HomeViewModel
import br.com.garderia.vo.ShortcutCardsHome
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject

class HomeFragment : Fragment(), HomeView {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is usable from the first lifecycle
     * callback that follows.
     */
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    /**
     * Created only in buildList; updateList reads it and throws
     * UninitializedPropertyAccessException if buildList has not run first.
     */
    private lateinit var homeCardAdapter: HomeGridAdapter
    /**
     * The injected instance is replaced in initView by the fragment-scoped one from
     * ViewModelProviders, and card click listeners read the field at click time, so they use that
     * replacement.
     */
    @Inject lateinit var homeViewModel: HomeViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * One background thread that receives every BiometricPrompt callback, so those callbacks run
     * off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Overwritten in onCreateView from the fragment arguments; a missing "user_profile_photo" key
     * leaves it null.
     */
    var userAvatar: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if the fragment was created without an arguments bundle.
        userAvatar = requireArguments().getString("user_profile_photo")
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Order matters: configureToolbar makes imgvCarteirinhaNotificacao visible before
        // checkMembershipCard reads that visibility to choose which icon gets the click listener.
        configureToolbar()
        openNotifications()
        checkMembershipCard()
        // All of these steps call requireView, which is safe here because onCreateView has already
        // returned the inflated layout.
        initView()
        openContributionBalanceCard()
        closeContributionBalanceCard()
        openPaycheckCard()
        closePaycheckCard()
        configureClick()
    }

    override fun onResume() {
        super.onResume()

        // Casting to MainActivity throws ClassCastException if the fragment is hosted elsewhere,
        // and the !! throws if that activity has not set up its analytics instance.
        val mFirebaseAnalytics = (activity as MainActivity).mFirebaseAnalytics

        FirebaseAnalyticsUtil.logScreenView(
            firebaseAnalytics = mFirebaseAnalytics!!,
            screenName = "Home",
            screenClass = this::class.simpleName!!)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so injected fields are set before any fragment
        // restoration work can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun configureClick(){

        // This replaces the identical listener set earlier in initView; both open the same popup.
        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).setOnClickListener{
            openPopupMenu()
        }

        requireView().findViewById<ImageView>(R.id.imgvHomeUserAvatar).setOnClickListener{
            val intent = Intent(context, UserProfileActivity::class.java)
            startActivity(intent)
        }
    }

    private fun configureToolbar(){

        // This hides only the platform action bar, and only when the host has one.
        activity?.actionBar?.hide()

        // The greeting is built from the stored user name at setup time and is not refreshed
        // later.
        requireView().findViewById<TextView>(R.id.tvHomeGreetings).text = "Olá, ${sharedPreferencesService.getUserName()}"

        requireView().findViewById<ImageView>(R.id.imgvBackArrowTransparent).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.INVISIBLE
        requireView().findViewById<ImageView>(R.id.imgvCarteirinhaNotificacao).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgvHomeUserAvatar).visibility = View.VISIBLE
        // The avatar is loaded asynchronously and cropped to a circle, with ic_user_avatar shown
        // while loading and again if the load fails.
        Picasso.get().load(userAvatar).transform(CircleTransform()).placeholder(R.drawable.ic_user_avatar).error(R.drawable.ic_user_avatar).into(requireView().findViewById<ImageView>(R.id.imgvHomeUserAvatar))
    }


    private fun openNotifications() {
        requireView().findViewById<ImageView>(R.id.imgvIconBell).setOnClickListener {
            val intent = Intent(context, NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The visibility check runs once at setup, so exactly one of the two icons gets a listener, or
     * neither if both are hidden in the layout at that moment.
     */
    private fun checkMembershipCard() {

        if (requireView().findViewById<ImageView>(R.id.imgvCarteirinha).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.imgvCarteirinha).setOnClickListener {
                val intent = Intent(context, MembershipCardActivity::class.java)
                startActivity(intent)
            }
        } else if (requireView().findViewById<ImageView>(R.id.imgvCarteirinhaNotificacao).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.imgvCarteirinhaNotificacao).setOnClickListener {
                val intent = Intent(context, MembershipCardActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initView() {

        // The provider returns the same instance across configuration changes for this fragment,
        // replacing the injected one.
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
        // The view must be attached before the fetch calls so the model's answers can reach the
        // HomeView callbacks.
        homeViewModel.attachView(this)
        homeViewModel.fetchUserFeatures()
        homeViewModel.checkBiometry()
        homeViewModel.checkNotification()

        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).setOnClickListener { openPopupMenu() }

        // Layout manager and item decoration are set once here; running this again would stack a
        // second decoration.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).layoutManager =
            GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).addItemDecoration(
            GridSpacingItemDecoration(
                2,
                4,
                false
            )
        )
    }

    /**
     * Chooses at most one balance card. If both features are on, the contribution card wins; for
     * example, with both enabled the paycheck card becomes INVISIBLE and the grid is anchored
     * below the contribution card.
     */
    override fun showUserFeatures() {

        if (!FeatureRepository.isFeatureEnable("Carteira Virtual")) {
            hideCardVirtual()
        }

        if (FeatureRepository.isFeatureEnable("Saldo de Contribuição")) {
            requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the hidden card's space in the constraint layout.
            requireView().findViewById<CardView>(R.id.cvHomePaycheck).visibility = View.INVISIBLE
            (requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).id
            // Editing the LayoutParams fields in place does not trigger a relayout, so
            // requestLayout is needed for the new anchor to apply.
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).requestLayout()

        } else if (FeatureRepository.isFeatureEnable("Contracheque")) {
            requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).visibility = View.INVISIBLE
            requireView().findViewById<CardView>(R.id.cvHomePaycheck).visibility = View.VISIBLE

            (requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                requireView().findViewById<CardView>(R.id.cvHomePaycheck).id
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).requestLayout()

        } else {
            // With neither feature, both cards collapse and the grid keeps whatever top constraint
            // the layout defines.
            requireView().findViewById<CardView>(R.id.cvHomeContributionBalance).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cvHomePaycheck).visibility = View.GONE
        }
    }

    override fun buildList(shortcutCardsList: List<ShortcutCardsHome>) {

        // Each call builds a fresh adapter; a tap on a card passes its menu name back to
        // homeViewModel.clickMenu.
        homeCardAdapter = HomeGridAdapter(shortcutCardsList) { menuName ->
            homeViewModel.clickMenu(menuName)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewHomeLogged).adapter = homeCardAdapter
    }

    override fun updateList(shortcutCardsHome: ShortcutCardsHome) {
        // Appends one card to the existing adapter; notifyDataSetChanged then rebinds every row,
        // not just the new one.
        this.homeCardAdapter.addMenu(shortcutCardsHome)
        this.homeCardAdapter.notifyDataSetChanged()
    }

    private fun openPopupMenu() {
        val menu = PopupMenu(context, requireView().findViewById(R.id.icMenuPlusConfigs))
        menu.inflate(R.menu.menu_options)

        // Returning true marks every click as handled, including items with no matching branch.
        menu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.menu_confinguracoes -> openSettings()
                R.id.menu_contato_24hrs -> openService24h()
                R.id.menu_sair -> logout()
            }
            true
        }

        menu.show()
    }

    private fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    private fun openService24h() {
        startActivity(Intent(context, Service24hrActivity::class.java))
    }

    private fun logout() {
        // Stored session data is cleared before leaving, and finishing the host activity keeps
        // Back from returning to the logged-in screen.
        sharedPreferencesService.clear()
        startActivity(Intent(context, HomeNotLoggedActivity::class.java))
        activity?.finish()
    }

    /**
     * Expands the contribution card by swapping the arrows and revealing the value fields that
     * fetchContributionBalance and showEmptyContributionBalance later fill; the fetch is requested
     * on every expand.
     */
    private fun openContributionBalanceCard() {
        requireView().findViewById<ImageView>(R.id.arrowDownContributionBalance).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.arrowDownContributionBalance).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.arrowUpContributionBalance).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvContributionBalanceValue).visibility = View.VISIBLE

            homeViewModel.fetchContributionBalance()
        }
    }

    /**
     * Collapsing clears the total text so the next expand does not briefly show an old value, and
     * it also hides selectedDateLabel, which both cards share.
     */
    private fun closeContributionBalanceCard() {
        requireView().findViewById<ImageView>(R.id.arrowUpContributionBalance).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.arrowDownContributionBalance).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.arrowUpContributionBalance).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvContributionBalanceValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.selectedDateLabel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).text = ""
        }
    }

    /**
     * The paycheck counterpart of the contribution expand: it also reveals the gray bottom view
     * and then requests the paycheck from the model.
     */
    private fun openPaycheckCard() {
        requireView().findViewById<ImageView>(R.id.arrowDownPaycheck).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.arrowDownPaycheck).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.arrowUpPaycheck).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPaychecNetValue).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bottomViewGrayPaycheck).visibility = View.VISIBLE

            homeViewModel.fetchPaycheck()
        }
    }

    /**
     * Unlike the contribution collapse, this also blanks the shared date label's text.
     */
    private fun closePaycheckCard() {
        requireView().findViewById<ImageView>(R.id.arrowUpPaycheck).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.arrowDownPaycheck).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.arrowUpPaycheck).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPaychecNetValue).visibility = View.GONE
            requireView().findViewById<View>(R.id.bottomViewGrayPaycheck).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.selectedDateLabel).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).text = ""
            requireView().findViewById<TextView>(R.id.selectedDateLabel).text = ""
        }
    }

    override fun fetchPaycheckBalance(totalBalance: Long, competence: String) {
        requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).text = totalBalance.getCurrencyFormat()
        // The competence string is used as a SimpleDateFormat pattern applied to the current date,
        // not parsed as a date; for example, a pattern of MM/yyyy gives the current month and
        // year. An invalid pattern throws IllegalArgumentException.
        val actualDate = SimpleDateFormat(competence, Locale.getDefault()).format(Date())
        // The formatted text then passes through getFormattedDate before being shown.
        requireView().findViewById<TextView>(R.id.selectedDateLabel).text = getFormattedDate(actualDate)
        requireView().findViewById<TextView>(R.id.selectedDateLabel).visibility = View.VISIBLE
    }

    override fun showEmptyContributionBalance() {
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).visibility = View.VISIBLE
        // A resource placeholder is shown instead of a currency value when there is no balance.
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).text = getString(R.string.empty_currency)
    }

    override fun showEmptyPaycheckBalance() {
        requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvPaycheckTotalValue).text = getString(R.string.empty_currency)
        // The paycheck empty state also fills the shared date label, since the paycheck card shows
        // a reference date.
        requireView().findViewById<TextView>(R.id.selectedDateLabel).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.selectedDateLabel).text = getString(R.string.empty_date)
    }

    override fun showContributionBalanceLoading() {
        // The list's element type makes findViewById return ShimmerFrameLayout, so a view of
        // another type under this id would throw ClassCastException.
        startAnimation(listOf(requireView().findViewById(R.id.shimmerContributionBalanceTotalValue)))
    }

    override fun hideContributionBalanceLoading() {
        stopAnimation(listOf(requireView().findViewById(R.id.shimmerContributionBalanceTotalValue)))
    }

    override fun showPaycheckLoading() {
        // The paycheck loader covers both the total and the shared date label, matching the two
        // fields fetchPaycheckBalance fills.
        startAnimation(listOf(requireView().findViewById(R.id.shimmerPaycheckTotalValue), requireView().findViewById(R.id.shimmerSelectedDate)))
    }

    override fun hidePaycheckLoading() {
        stopAnimation(listOf(requireView().findViewById(R.id.shimmerPaycheckTotalValue), requireView().findViewById(R.id.shimmerSelectedDate)))
    }

    override fun fetchContributionBalance(total: String) {
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).visibility = View.VISIBLE
        // The total arrives already formatted as text, unlike the paycheck, which formats a Long
        // itself.
        requireView().findViewById<TextView>(R.id.tvContributionBalanceTotalValue).text = total
    }

    override fun callDebitConsultation() {
        val intent = Intent(context, DebitsConsultationActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun callRefund() {
        // The onboarding screen is shown only while the shared "firstStart" flag is unset;
        // hasHomeTutorial reads and clears the same flag, so whichever runs first consumes it.
        if (hasOnBoardingTutorial()) {
            val intent = Intent(context, OnBoardingRefundActivity::class.java)
            activity?.startActivity(intent)
        } else {
            val intent = Intent(context, RefundActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun callBenefitSimulator() {
        val intent = Intent(context, BenefitSimulatorNavActivity::class.java)
        activity?.startActivity(intent)
    }

    // Returns true only on the first call, clearing the "firstStart" flag
    private fun hasOnBoardingTutorial(): Boolean {
        val sharedPreferences = activity?.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The !! throws NullPointerException if the fragment is detached and activity is null.
        return if (sharedPreferences?.getBoolean("firstStart", true)!!) {
            val activityInstance = activity?.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val editor = activityInstance?.edit()
            editor?.putBoolean("firstStart", false)
            editor?.apply()
            true
        } else {
            false
        }

    }

    override fun callAccreditedNetwork() {
        val intent = Intent(context, AccreditedNetworkSpecialtyActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun callMedicalPrescriptionsHistory() {
        val intent = Intent(context, PrescriptionHistoryCategoriesCategoriesActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun callReregistration() {
        val intent = Intent(context, ReregistrationActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun callProfitabilityHistoryActivity() {
        val intent = Intent(context, ProfitabilityHistoryActivity::class.java)
        activity?.startActivity(intent)
    }


    /**
     * Each shimmer is made visible before it starts, because a shimmer inside a GONE layout would
     * not show.
     */
    private fun startAnimation(shimmerList: List<ShimmerFrameLayout>) {
        for (shimmer in shimmerList){
            shimmer.visibility = View.VISIBLE
            shimmer.startShimmer()
        }
    }

    private fun stopAnimation(shimmerList: List<ShimmerFrameLayout>) {
        for (shimmer in shimmerList){
            // Hiding as well as stopping lets the real text field take the shimmer's place in the
            // card.
            shimmer.visibility = View.GONE
            shimmer.stopShimmer()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBarHome).visibility = View.GONE
    }

    override fun showBiometricDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setMessage("Gostaria de ativar Biometria")
        builder.setTitle("Ativação de Biometria")
        // Accepting opens the system prompt; the stored biometric preferences are only written
        // from the prompt's callbacks.
        builder.setPositiveButton(android.R.string.yes) { _: DialogInterface, _: Int ->
            showBiometricPrompt()
        }
        // Declining disables biometrics and stops the dialog from being offered again.
        builder.setNegativeButton(android.R.string.no) { _: DialogInterface, _: Int ->
            sharedPreferencesService.setBiometricEnable(false)
            sharedPreferencesService.setShowBiometricDialog(false)
        }
        builder.show()
    }

    override fun hideCardVirtual() {
        requireView().findViewById<ImageView>(R.id.imgvCarteirinhaNotificacao).visibility = View.INVISIBLE
        // INVISIBLE keeps the icons' space in the toolbar, so the header layout does not shift.
        requireView().findViewById<ImageView>(R.id.imgvCarteirinha).visibility = View.INVISIBLE
    }

    override fun showNotificationIcon() {
        // Nothing in this fragment hides the badge again once it is shown.
        requireView().findViewById<View>(R.id.imgvIconBellNotification).visibility = View.VISIBLE
    }

    private fun showBiometricPrompt() {

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_title))
            .setSubtitle(getString(R.string.biometric_subtitle))
            .setNegativeButtonText(getString(R.string.biometric_negative_button))
            .build()

        // The callbacks run on the single-thread executor, so they touch only stored preferences
        // and never views.
        val biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                sharedPreferencesService.setBiometricEnable(true)
                sharedPreferencesService.setShowBiometricDialog(false)
            }

            // Errors include the user tapping the negative button or cancelling; any of them
            // disables biometrics and stops the dialog from being offered again.
            override fun onAuthenticationError(errorCode: Int,
                                               errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                sharedPreferencesService.setBiometricEnable(false)
                sharedPreferencesService.setShowBiometricDialog(false)
            }
        })
        // A single rejected fingerprint does not end the prompt; without an onAuthenticationFailed
        // override, nothing is stored until success or an error.
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * On first start this clears the shared flag, opens the home tutorial and finishes the host
     * activity, so the user lands back on home only through the tutorial.
     */
    private fun hasHomeTutorial() {
        val sharedPreferences = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        if (sharedPreferences.getBoolean("firstStart", true)) {
            val activityInstance = requireActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val editor = activityInstance?.edit()
            editor?.putBoolean("firstStart", false)
            editor?.apply()
            val intent = Intent(context, HomeTutorialActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
    }
}
