/*
 * Shows the user's debit consultation screen: a toolbar with the user's name, avatar, notification
 * bell and options menu, a list of debits with a currency total, and a card that opens
 * SegundaViaBoletosActivity. Arguments are read in onCreateView, and onActivityCreated then wires
 * the click listeners and asks the view model to load the debits. The view model receives this
 * fragment as its CustomServiceView, through which it reports loading state, the debit list or the
 * empty layout. The options menu opens settings or the 24-hour service screen, or logs out by
 * clearing stored preferences.
 */
package br.com.garderia.ui.customService

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.di.Injectable
import br.com.garderia.getCurrencyFormat
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.common.MainActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.ui.viaBoletos.SegundaViaBoletosActivity
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.CustomServiceViewModel
import br.com.garderia.vo.Debit
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Picasso
import java.io.Serializable
import javax.inject.Inject

/**
 * Implements CustomServiceView so the view model can push debits, loading state and the empty
 * layout into this screen.
 */
class CustomServiceFragment : Fragment(), Injectable, CustomServiceView, Serializable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    @Inject
    lateinit var customServiceViewModel: CustomServiceViewModel

    /**
     * The avatar URL is taken from the arguments in onCreateView and loaded into the toolbar by
     * setupToolbar, which runs later.
     */
    var userAvatar: String? = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Arguments are required, so the fragment throws if it is created without a bundle. If the
        // photo key is absent, userAvatar is left null.
        val bundle = arguments!!
        userAvatar = bundle.getString("user_profile_photo")
        return inflater.inflate(R.layout.activity_debits_consultation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These calls run after onCreateView has returned the inflated layout, so every
        // requireView lookup below finds its views. The listeners are attached again each time the
        // view is created.
        setupToolbar()
        openNotifications()
        onPreviousScreen()
        openUserProfile()
        initView()
        showUserFeatures()
        onClickPopMenu()
        open2ViaBoletos()
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is MainActivity with its analytics instance set. Any other host, or a
        // null instance, throws here on every resume.
        FirebaseAnalyticsUtil.logScreenView((activity as MainActivity).mFirebaseAnalytics!!, "Atendimento", this::class.simpleName!!)
    }

    private fun setupToolbar() {
        activity?.actionBar?.hide()
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = sharedPreferencesService.getUserName()
        requireView().findViewById<ImageView>(R.id.imgvBackArrowTransparent).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.imgvIconBell).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).visibility = View.VISIBLE

        // The image is cropped by CircleTransform, and the default avatar drawable is shown while
        // it loads and when the load fails.
        Picasso.get().load(userAvatar)
                .transform(CircleTransform())
                .placeholder(R.drawable.ic_user_avatar)
                .error(R.drawable.ic_user_avatar)
                .into(requireView().findViewById<ImageView>(R.id.imgvUserAvatar))
    }

    private fun openNotifications() {
        requireView().findViewById<ImageView>(R.id.imgvIconBell).setOnClickListener {
            val intent = Intent(context, NotificationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun onPreviousScreen() {
        requireView().findViewById<ImageView>(R.id.imgvBackArrowTransparent).setOnClickListener {
            // Delegates to the activity's back handling. The arrow is set to GONE in setupToolbar.
            activity?.onBackPressed()
        }
    }

    private fun openUserProfile() {
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initView() {
        // Vertical, non-reversed list. setHasFixedSize tells RecyclerView that adapter content
        // changes do not change its own size.
        requireView().findViewById<RecyclerView>(R.id.rvDebitsConsultation).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvDebitsConsultation).setHasFixedSize(true)

        // Replaces the injected instance with the one ViewModelProviders keeps for this fragment.
        // attachView must come before the fetch so that results have a view to reach.
        customServiceViewModel = ViewModelProviders.of(this, viewModelFactory).get(CustomServiceViewModel::class.java)
        customServiceViewModel.attachView(this)

        customServiceViewModel.fetchUserDebitsList()
    }

    override fun fetchDebits(listOfDebts: List<Debit>) {
        // Tapping a debit opens DebitDetailActivity with that debit passed as an extra under
        // DEBIT_DETAIL. A new adapter replaces the old one on every call.
        val adapter = DebitsAdapter(listOfDebts) { debit ->
            val intent = Intent(context, DebitDetailActivity::class.java)
            intent.putExtra(DebitDetailActivity.DEBIT_DETAIL, debit)
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(R.id.rvDebitsConsultation).adapter = adapter

        // Total shown is the sum of the debits' discounts
        var sum = 0L
        // For example, discounts of 150 and 250 give a sum of 400, which getCurrencyFormat
        // renders. An empty list still shows a total built from 0.
        for (debit in listOfDebts) {
            sum += debit.discounts
        }
        // The total label is made visible only once a debit list arrives.
        requireView().findViewById<TextView>(R.id.debitsValue).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.debitsValue).text = sum.getCurrencyFormat()
    }

    override fun showUserFeatures() {
        // The debit card's visibility follows the feature named here. When the feature is off, the
        // card stays hidden even if debits load.
        if (FeatureRepository.isFeatureEnable("Consulta Débito")) {
            requireView().findViewById<CardView>(R.id.cardviewDebitsConsultation).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cardviewDebitsConsultation).visibility = View.GONE
        }
    }

    override fun showEmptyLayout() {
        // Hides the debit card and list and shows the empty card in their place.
        requireView().findViewById<CardView>(R.id.cardviewDebitsConsultation).visibility = View.GONE

        requireView().findViewById<CardView>(R.id.cvDebtsConsultationEmptyLayout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvDebitsConsultation).visibility = View.GONE

        // Re-anchors the boleto card below the empty card by editing its existing params in place.
        // The cast fails if the card's parent is not a ConstraintLayout.
        val params = requireView().findViewById<CardView>(R.id.cvOpenSegundaViaBoletos).layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = requireView().findViewById<CardView>(R.id.cvDebtsConsultationEmptyLayout).id
        requireView().findViewById<CardView>(R.id.cvOpenSegundaViaBoletos).requestFocus()
    }

    private fun open2ViaBoletos() {
        requireView().findViewById<CardView>(R.id.cvOpenSegundaViaBoletos).setOnClickListener {
            val intent = Intent(context, SegundaViaBoletosActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Pairs with hideLoading: the shimmer over the total and the progress bar are shown together
     * and hidden together.
     */
    override fun showLoading() {
        startShimmerLayout()
        requireView().findViewById<ProgressBar>(R.id.progressbarDebitsConsultation).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        stopShimmerLayout()
        requireView().findViewById<ProgressBar>(R.id.progressbarDebitsConsultation).visibility = View.GONE
    }

    private fun startShimmerLayout() {
        // The animation is started before the view is shown, and stopShimmerLayout reverses both
        // steps.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDebitsValue).startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDebitsValue).visibility = View.VISIBLE
    }

    private fun stopShimmerLayout() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDebitsValue).stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDebitsValue).visibility = View.GONE
    }

    private fun onClickPopMenu() {
        requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs).setOnClickListener {
            openPopupMenu()
        }
    }

    private fun openPopupMenu() {
        // Anchored to the plus icon, so the menu opens from it.
        val popup = PopupMenu(context, requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs))
        popup.inflate(R.menu.menu_options)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_confinguracoes -> openSettings()
                R.id.menu_contato_24hrs -> openService24h()
                R.id.menu_sair -> logout()
                else -> {
                }
            }
            // Returns true for every item, including unknown ids, so each click counts as handled.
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

    private fun logout() {
        // Stored preferences are cleared before the logged-out home screen starts. The host
        // activity is then finished, so pressing back does not return to this screen.
        sharedPreferencesService.clear()
        startActivity(Intent(context, HomeNotLoggedActivity::class.java))
        activity?.finish()
    }

}
