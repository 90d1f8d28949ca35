/*
 * Shows a paycheck summary (total, income and discount amounts, a date label and two collapsible
 * lists), plus a retired-plan card for matching profiles. onActivityCreated wires the toolbar,
 * clicks and cards, then gives two view models this fragment as their view and starts their
 * requests. Results come back through the PaycheckView overrides, which fill the amounts, lists
 * and plan card and toggle shimmer placeholders. Every UI access goes through requireView(), so
 * each callback must run while the fragment's view exists. The toolbar's popup menu leads to
 * settings, the 24-hour service, or a logout that clears stored preferences.
 */
package br.com.garderia.ui.paycheck

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.garderia.R
import br.com.garderia.di.Injectable
import br.com.garderia.getCurrencyFormat
import br.com.garderia.getFormattedDate
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.planDetails.PlanDetailsRetiredActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.PaycheckViewModel
import br.com.garderia.viewmodel.PlanDetailsRetiredViewModel
import br.com.garderia.vo.Paycheck
import br.com.garderia.vo.PlanDetails
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_paycheck.view.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PaycheckFragment : Fragment(), Injectable, PaycheckView {
    /**
     * Starts as an empty string, is filled from the fragment arguments in onCreateView, and is
     * loaded into the toolbar avatar by setupToolbar.
     */
    var userAvatar: String? = ""
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var paycheckViewModel: PaycheckViewModel
    @Inject
    lateinit var planDetailsRetiredViewModel: PlanDetailsRetiredViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read here because onCreateView runs before onActivityCreated calls setupToolbar. The
        // non-null assertion throws when the fragment has no arguments bundle.
        userAvatar = arguments!!.getString("user_profile_photo")
        return inflater.inflate(R.layout.fragment_paycheck, container, false)
    }

    /**
     * The view returned by onCreateView exists by this point, so every step below can call
     * requireView(). initView installs the list layout managers before its requests start, so the
     * lists are ready when adapters arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        openNotifications()
        openUserProfile()
        initView()
        showPlanDetailsCard()
        onClickPopMenu()
        configureCards()
        // An empty list installs the fallback click handler that opens the plan screen with the
        // empty list; fetchPlanDetailsRetired later replaces it once data arrives.
        openPlanDetails(ArrayList())
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host is not MainActivity. Both the analytics instance and the
        // class name are asserted non-null before the screen view is logged.
        val mFirebaseAnalytics = (activity as MainActivity).mFirebaseAnalytics
        val className = this::class.simpleName

        FirebaseAnalyticsUtil.logScreenView(
            mFirebaseAnalytics!!,
            "Previdência",
            className!!
        )
    }

    private fun setupToolbar() {
        activity?.actionBar?.hide()
        requireView().tvToolbarTitle.text = sharedPreferencesService.getUserName()
        requireView().tvToolbarTitle.textSize = 20f
        requireView().imgvBackArrowTransparent.visibility = View.GONE
        requireView().imgvUserAvatar.visibility = View.VISIBLE
        requireView().imgvIconBell.visibility = View.VISIBLE
        requireView().icMenuPlusConfigs.visibility = View.VISIBLE
        // The same drawable serves as the placeholder during loading and as the image shown when
        // loading fails.
        Picasso.get()
            .load(userAvatar)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_user_avatar)
            .error(R.drawable.ic_user_avatar)
            .into(requireView().imgvUserAvatar)
    }

    private fun openNotifications() {
        requireView().imgvIconBell.setOnClickListener {
            val intent = Intent(context, NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openUserProfile() {
        requireView().imgvUserAvatar.setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initView() {
        requireView().recyclerViewIncome.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter contents change.
        requireView().recyclerViewIncome.setHasFixedSize(true)
        requireView().recyclerViewDiscounts.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().recyclerViewDiscounts.setHasFixedSize(true)
        // Replaces the injected instance with one obtained from the factory and scoped to this
        // fragment, so it is kept across configuration changes.
        paycheckViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PaycheckViewModel::class.java)
        // Each view model is given this fragment as its view before its request starts, because
        // results come back through the PaycheckView callbacks below.
        this.paycheckViewModel.attachView(this)
        paycheckViewModel.getPaycheck()
        //PLANO APOSENTADO
        planDetailsRetiredViewModel.attachView(this)
        planDetailsRetiredViewModel.fetchPlanDetailsRetired(sharedPreferencesService.getProfile())
    }

    private fun showPlanDetailsCard() {
        // The profile check is case-insensitive and needs the trailing space: "assistido X"
        // matches but a bare "Assistido" does not. A match shows the plan card and anchors the
        // paycheck card's top below it. Otherwise the card is hidden and the paycheck card is
        // pinned to the container's top. Only one constraint is set per branch; the other keeps
        // its layout value.
        if (sharedPreferencesService.getProfile().contains("Assistido ", true)) {
            requireView().cvPlanDetailsProfileRetired.visibility = View.VISIBLE
            requireView().tvMainPlanNameRetired.visibility = View.VISIBLE
            requireView().tvPlanSubtitleRetired.visibility = View.VISIBLE
            requireView().imgOpenPlanRetired.visibility = View.VISIBLE
            (requireView().cardviewContracheque.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                requireView().cvPlanDetailsProfileRetired.id
            requireView().cardviewContracheque.requestLayout()
        } else {
            requireView().cvPlanDetailsProfileRetired.isVisible = false
            requireView().tvMainPlanNameRetired.isVisible = false
            requireView().tvPlanSubtitleRetired.isVisible = false
            requireView().imgOpenPlanRetired.isVisible = false
            (requireView().cardviewContracheque.layoutParams as ConstraintLayout.LayoutParams).topToTop =
                requireView().clMainContainerRetiredPlan.id
            requireView().cardviewContracheque.requestLayout()
        }
    }

    /**
     * listOfDetails[0] throws on an empty list, so this callback needs at least one entry. The
     * click handler is replaced before the first plan's name is shown.
     */
    override fun fetchPlanDetailsRetired(listOfDetails: ArrayList<PlanDetails>) {
        openPlanDetails(listOfDetails)
        requireView().tvMainPlanNameRetired.text = listOfDetails[0].planName
    }

    private fun openPlanDetails(planDetails: ArrayList<PlanDetails>) {
        // For a non-empty list, a listener is set only when some plan name contains "Assistido "
        // (case-insensitive). Repeated matches set the same listener again. With no match, the
        // listener installed earlier stays. In both branches the whole list is passed as the
        // "plan_details" extra, not just the matching entry.
        if (planDetails.isNotEmpty()) {
            for (i in 0 until planDetails.size) {
                if (planDetails[i].planName.contains("Assistido ", true)) {
                    requireView().clContainerOpenPlanRetired.setOnClickListener {
                        val intent = Intent(context, PlanDetailsRetiredActivity::class.java)
                        intent.putExtra("plan_details", planDetails as Serializable)
                        startActivity(intent)
                    }
                }
            }
        } else {
            requireView().clContainerOpenPlanRetired.setOnClickListener {
                val intent = Intent(context, PlanDetailsRetiredActivity::class.java)
                intent.putExtra("plan_details", planDetails as Serializable)
                startActivity(intent)
            }
        }
    }

    private fun configureCards() {
        // Each card has a down arrow that opens it and an up arrow that closes it. The open and
        // close methods swap which arrow is visible.
        requireView().imgvArrowDownIncome.setOnClickListener {
            openIncomeCard()
        }
        requireView().imgvArrowUpIncome.setOnClickListener {
            closeIncomeCard()
        }
        requireView().imgvArrowDownDiscounts.setOnClickListener {
            openDiscountsCard()
        }
        requireView().imgvArrowUpDiscounts.setOnClickListener {
            closeDiscountsCard()
        }
    }

    override fun fetchPaycheckBalance(
        totalBalance: Long,
        totalIncome: Long,
        totalExpense: Long,
        competence: String
    ) {
        if (totalBalance.toString() != "") {
            requireView().tvPaycheckTotalValue.text = totalBalance.getCurrencyFormat()
            // The competence string is used as a SimpleDateFormat pattern applied to the current
            // date. For example, "MM/yyyy" yields today's month and year, which getFormattedDate
            // then turns into the label text. An invalid pattern makes SimpleDateFormat throw
            // IllegalArgumentException.
            val sdf = SimpleDateFormat(competence, Locale.getDefault()).format(Date())
            requireView().selectedDateLabel.text = getFormattedDate(sdf)
        } else {
            requireView().tvPaycheckTotalValue.text = getString(R.string.empty_currency)
            requireView().selectedDateLabel.text = getString(R.string.empty_date)
        }
        if (totalIncome.toString() != "") {
            requireView().tvIncomeTotalValue.text = totalIncome.getCurrencyFormat()
        } else {
            requireView().tvIncomeTotalValue.text = getString(R.string.empty_currency)
        }
        if (totalExpense.toString() != "") {
            requireView().tvDiscountTotalValue.text = totalExpense.getCurrencyFormat()
        } else {
            requireView().tvDiscountTotalValue.text = getString(R.string.empty_currency)
        }
    }

    override fun buildIncomeList(incomeList: List<Paycheck>) {
        // A non-empty list gets a new adapter each call. An empty one only hides the RecyclerView,
        // and opening the card later shows it again with no items.
        if (!incomeList.isNullOrEmpty()) {
            val adapter = IncomeAdapter(incomeList = incomeList)
            requireView().recyclerViewIncome.adapter = adapter
        } else {
            requireView().recyclerViewIncome.visibility = View.GONE
        }
    }

    override fun buildDiscountsList(discountList: List<Paycheck>) {
        // Same rule as the income list: adapter for a non-empty list, hidden RecyclerView for an
        // empty one.
        if (!discountList.isNullOrEmpty()) {
            val adapter = DiscountAdapter(discountList = discountList)
            requireView().recyclerViewDiscounts.adapter = adapter
        } else {
            requireView().recyclerViewDiscounts.visibility = View.GONE
        }

    }

    /**
     * No open/closed flag is stored. The visibility of the arrows and the list is the only state,
     * so these methods can be called in any order.
     */
    private fun openIncomeCard() {
        requireView().imgvArrowDownIncome.visibility = View.GONE
        requireView().imgvArrowUpIncome.visibility = View.VISIBLE
        requireView().recyclerViewIncome.visibility = View.VISIBLE
    }

    private fun closeIncomeCard() {
        requireView().imgvArrowDownIncome.visibility = View.VISIBLE
        requireView().imgvArrowUpIncome.visibility = View.GONE
        requireView().recyclerViewIncome.visibility = View.GONE

    }

    private fun openDiscountsCard() {
        requireView().imgvArrowDownDiscounts.visibility = View.GONE
        requireView().imgvArrowUpDiscounts.visibility = View.VISIBLE
        requireView().recyclerViewDiscounts.visibility = View.VISIBLE

    }

    private fun closeDiscountsCard() {
        requireView().imgvArrowDownDiscounts.visibility = View.VISIBLE
        requireView().imgvArrowUpDiscounts.visibility = View.GONE
        requireView().recyclerViewDiscounts.visibility = View.GONE

    }

    /**
     * The value views are made INVISIBLE rather than GONE, so they keep their space while the
     * shimmer shows. stopShimmer reverses each pair and sets the shimmer views to GONE.
     */
    private fun startShimmer() {
        requireView().shimmerPaycheckTotalValue.startShimmer()
        requireView().shimmerPaycheckTotalValue.visibility = View.VISIBLE
        requireView().tvPaycheckTotalValue.visibility = View.INVISIBLE

        requireView().shimmerSelectedDate.startShimmer()
        requireView().shimmerSelectedDate.visibility = View.VISIBLE
        requireView().selectedDateLabel.visibility = View.INVISIBLE

        requireView().shimmerIncomeTotalValue.startShimmer()
        requireView().shimmerIncomeTotalValue.visibility = View.VISIBLE
        requireView().tvIncomeTotalValue.visibility = View.INVISIBLE

        requireView().shimmerDiscountValue.startShimmer()
        requireView().shimmerDiscountValue.visibility = View.VISIBLE
        requireView().tvDiscountTotalValue.visibility = View.INVISIBLE
    }

    private fun stopShimmer() {
        requireView().shimmerPaycheckTotalValue.stopShimmer()
        requireView().shimmerPaycheckTotalValue.visibility = View.GONE
        requireView().tvPaycheckTotalValue.visibility = View.VISIBLE

        requireView().shimmerSelectedDate.stopShimmer()
        requireView().shimmerSelectedDate.visibility = View.GONE
        requireView().selectedDateLabel.visibility = View.VISIBLE

        requireView().shimmerIncomeTotalValue.stopShimmer()
        requireView().shimmerIncomeTotalValue.visibility = View.GONE
        requireView().tvIncomeTotalValue.visibility = View.VISIBLE

        requireView().shimmerDiscountValue.stopShimmer()
        requireView().shimmerDiscountValue.visibility = View.GONE
        requireView().tvDiscountTotalValue.visibility = View.VISIBLE
    }

    /**
     * The view models' loading signals map straight to the shimmer start and stop.
     */
    override fun showLoading() {
        startShimmer()
    }

    override fun hideLoading() {
        stopShimmer()
    }

    /**
     * For plain text toasts, getView() may return null on recent Android versions, in which case
     * the custom background is not applied.
     */
    override fun showError(message: String) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }

    /**
     * Only the three amounts are reset; the date label and both lists keep whatever they showed
     * before.
     */
    override fun showEmptyLayout() {
        requireView().tvPaycheckTotalValue.text = getString(R.string.empty_currency)
        requireView().tvIncomeTotalValue.text = getString(R.string.empty_currency)
        requireView().tvDiscountTotalValue.text = getString(R.string.empty_currency)
    }

    /* Popup Menu Config e Logout*/
    private fun onClickPopMenu() {
        requireView().icMenuPlusConfigs.setOnClickListener {
            openPopupMenu()
        }
    }

    private fun openPopupMenu() {
        val popupMenu = PopupMenu(context, requireView().icMenuPlusConfigs)
        popupMenu.inflate(R.menu.menu_options)
        // The listener returns true for every item, so clicks on ids not listed here are also
        // reported as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_confinguracoes -> {
                    openSettings()
                }
                R.id.menu_contato_24hrs -> {
                    openService24h()
                }
                R.id.menu_sair -> logout()
            }
            true
        }
        popupMenu.show()
    }

    private fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    private fun openService24h() {
        startActivity(Intent(context, Service24hrActivity::class.java))
    }

    /**
     * All stored preferences are cleared before the logged-out home screen opens. Finishing the
     * host activity removes it, so Back does not return here.
     */
    private fun logout() {
        sharedPreferencesService.clear()
        startActivity(Intent(context, HomeNotLoggedActivity::class.java))
        activity?.finish()
    }
}
