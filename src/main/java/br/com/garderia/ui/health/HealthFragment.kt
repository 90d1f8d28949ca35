/*
 * Shows a health screen with three cards (medication balance, dental balance and coparticipation
 * total), each loaded by its own view model that reports back through the HealthView callbacks
 * this fragment implements. onActivityCreated wires the toolbar, date pickers and click handlers,
 * then attaches the view models, and only then starts the first fetches for the current year or
 * month. The month and year fields are shared state: the coparticipation fetch and its callback
 * write them, and the details link reads them. One month/year dialog serves all three calendar
 * icons, and a flag id set before showing it tells onFinishPickingDate which card to reload.
 */
package br.com.garderia.ui.health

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import br.com.garderia.R
import br.com.garderia.di.Injectable
import br.com.garderia.getCurrencyFormat
import br.com.garderia.getFormattedDate
import br.com.garderia.getPrevious24Months
import br.com.garderia.getYearList
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.stringToInt
import br.com.garderia.ui.coparticipation.CoparticipationDetailActivity
import br.com.garderia.ui.dentalBalance.DentalBalanceActivity
import br.com.garderia.ui.home.HomeNotLoggedActivity
import br.com.garderia.ui.notifications.NotificationActivity
import br.com.garderia.ui.service24hr.Service24hrActivity
import br.com.garderia.ui.settings.SettingsActivity
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.util.CircleTransform
import br.com.garderia.util.MonthYearDialogFragment
import br.com.garderia.viewmodel.CoparticipationViewModel
import br.com.garderia.viewmodel.DentalBalanceViewModel
import br.com.garderia.viewmodel.MedicationBalanceViewModel
import br.com.garderia.vo.Coparticipant
import br.com.garderia.vo.Photo
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements HealthView so the attached view models can push loading state, results and errors
 * here. Implements MonthYearDialogListener so the shared picker dialog can return the chosen
 * period.
 */
class HealthFragment : Fragment(), Injectable, HealthView,
    MonthYearDialogFragment.MonthYearDialogListener {

    /**
     * Used by initView to build the three view models scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Although injected, this and the other two view-model fields are reassigned in initView with
     * the instances from ViewModelProviders, and only those instances get the view attached.
     */
    @Inject
    lateinit var coparticipationViewModel: CoparticipationViewModel
    @Inject
    lateinit var dentalBalanceViewModel: DentalBalanceViewModel
    @Inject
    lateinit var medicationBalanceViewModel: MedicationBalanceViewModel
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService
    /**
     * Created once in configureDatePicker and reused by every calendar icon, so it must exist
     * before any icon can be clicked.
     */
    lateinit var  monthYearDialogFragment: MonthYearDialogFragment

    /**
     * Avatar address read from the fragment arguments in onCreateView and loaded into the toolbar
     * by Picasso.
     */
    var userAvatar: String? = ""
    /**
     * Holds the coparticipation period. It starts as the current month and year, is replaced by
     * the period echoed in fetchCoparticipation, and is sent as extras to the detail screen. The
     * month has no leading zero, so March is "3".
     */
    var month:String = ""
    var year: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the fragment was created without an arguments bundle. A missing key
        // leaves userAvatar null, and the toolbar image then relies on Picasso's placeholder.
        userAvatar = arguments!!.getString("user_profile_photo")
        return inflater.inflate(R.layout.fragment_health, container, false)
    }

    /**
     * The order matters. Every setup step calls requireView, which only works after onCreateView
     * returns a view. initView must run before the three setup*Card calls, because those fetches
     * use the view-model instances it attaches, and results can only reach this fragment once
     * attachView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        configureDatePicker()
        setReferenceDate()
        openUserProfile()
        openNotifications()
        openCoparticipationDetail()
        initView()
        showUserFeatures()
        onClickPopMenu()
        setupSaldoMedicamentoCard()
        setupSaldoOdontologicoCard()
        setupCoparticipacaoCard()
    }

    private fun initView() {
        // ViewModelProviders.of(this, factory) returns the instance kept for this fragment's
        // lifetime. attachView registers the fragment as the HealthView that receives callbacks
        // such as showLoading and fetchMedicationBalance.
        medicationBalanceViewModel = ViewModelProviders.of(this, viewModelFactory)[MedicationBalanceViewModel::class.java]
        medicationBalanceViewModel.attachView(this)

        dentalBalanceViewModel = ViewModelProviders.of(this, viewModelFactory)[DentalBalanceViewModel::class.java]
        dentalBalanceViewModel.attachView(this)

        coparticipationViewModel = ViewModelProviders.of(this, viewModelFactory)[CoparticipationViewModel::class.java]
        coparticipationViewModel.attachView(this)
    }

    /**
     * Hides the host activity's action bar and turns the custom toolbar into a home header: no
     * back arrow, the user's avatar shown, and the title set to the name stored in shared
     * preferences.
     */
    private fun setupToolbar() {
        activity?.actionBar?.hide()
        requireView().findViewById<ImageView>(R.id.imgvBackArrowTransparent).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = sharedPreferencesService.getUserName()
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20f
        // CircleTransform crops the image to a circle. The default avatar drawable is shown while
        // loading and also replaces the image if loading fails.
        Picasso.get().load(userAvatar)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_user_avatar)
            .error(R.drawable.ic_user_avatar)
            .into(requireView().findViewById<ImageView>(R.id.imgvUserAvatar))
    }

    /**
     * Asks for the medication balance of the current calendar year, passed as its four-digit
     * string.
     */
    private fun setupSaldoMedicamentoCard() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        medicationBalanceViewModel.fetchMedicationBalance(year.toString())
    }

    /**
     * Asks for the dental balance of the current calendar year, in the same way as the medication
     * card.
     */
    private fun setupSaldoOdontologicoCard() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        dentalBalanceViewModel.fetchDentalBalance(year.toString())
    }
    private fun setupCoparticipacaoCard() {
        // Calendar.MONTH is zero-based, so the +1 gives 1 to 12. For example, March gives 2 + 1 =
        // "3".
        month = (Calendar.getInstance().get(Calendar.MONTH)+1).toString()
        year = Calendar.getInstance().get(Calendar.YEAR).toString()
        coparticipationViewModel.fetchCoparticipation(month, year)
    }

    override fun showLoading() {
        startShimmerLayout()
    }

    override fun hideLoading() {
        stopShimmerLayout()
    }

    /**
     * On failure both medication amounts are reset to a zero reais value, so figures from an
     * earlier period are not left on screen.
     */
    override fun showMedicationBalanceError() {
        requireView().findViewById<TextView>(R.id.medicamentSpentBalance).text = "R$ 0,00"
        requireView().findViewById<TextView>(R.id.medicamentTotalBalance).text = "R$ 0,00"
    }

    override fun showDentalBalanceError() {
        requireView().findViewById<TextView>(R.id.dentalSpentBalance).text = "R$ 0,00"
        requireView().findViewById<TextView>(R.id.dentalTotalBalance).text = "R$ 0,00"
    }

    override fun showCoparticipationBalanceError() {
        requireView().findViewById<TextView>(R.id.coparticipationTotalValue).text = "R$ 0,00"
    }

    /**
     * Callback for a medication result. The progress value comes from the view model's
     * setBalanceProgressBar(total, expended) and is cut to an Int by toInt. Both amounts go
     * through getCurrencyFormat as reais text.
     */
    override fun fetchMedicationBalance(
        totalBalance: Long,
        expendedBalance: Long,
        balanceType: String
    ) {
        requireView().findViewById<ProgressBar>(R.id.progressbarMedicament)
            .progress = medicationBalanceViewModel.setBalanceProgressBar(
            totalBalance,
            expendedBalance
        ).toInt()

        var newTotalBalance = totalBalance.getCurrencyFormat()
        var newExpendedBalance = expendedBalance.getCurrencyFormat()


        // Any balance type other than exactly "Reais" is shown in another unit. The "R$" in the
        // formatted text is swapped for "CH", so "R$ 10,00" becomes "CH 10,00".
        if (balanceType != "Reais") {
            newTotalBalance = newTotalBalance.replace("R$", "CH")
            newExpendedBalance = newExpendedBalance.replace("R$", "CH")
        }
        requireView().findViewById<TextView>(R.id.medicamentTotalBalance).text =
            newTotalBalance
        requireView().findViewById<TextView>(R.id.medicamentSpentBalance).text =
            newExpendedBalance
    }

    /**
     * Callback for a dental result. Only balance, expenditure and balanceType affect what is
     * shown. balance is passed as the total and expenditure as the spent amount to
     * setBalanceProgressBar, in the same order the medication card uses.
     */
    override fun fetchDentalBalance(name: String, registry: String, initialDate: String?, endDate: String?, expenditure: Long, balance: Long, expeditureType: String, balanceType: String) {

        requireView().findViewById<ProgressBar>(R.id.progressbarDental)
            .progress = dentalBalanceViewModel.setBalanceProgressBar(balance, expenditure).toInt()

        var newTotalBalance = balance.getCurrencyFormat()
        var newExpendedBalance = expenditure.getCurrencyFormat()

        // Same unit swap as the medication card, but with the prefix "CHO" instead of "CH".
        if (balanceType != "Reais"){
            newTotalBalance = newTotalBalance.replace("R$", "CHO")
            newExpendedBalance = newExpendedBalance.replace("R$", "CHO")
        }

        requireView().findViewById<TextView>(R.id.dentalTotalBalance).text = newTotalBalance
        requireView().findViewById<TextView>(R.id.dentalSpentBalance).text = newExpendedBalance
    }

    /**
     * Shows the total as currency and stores the period the result belongs to, so a later tap on
     * the details link opens that same month and year.
     */
    override fun fetchCoparticipation(totalCoparticipation: Long, month: String, year: String) {
        requireView().findViewById<TextView>(R.id.coparticipationTotalValue).text =
            totalCoparticipation.getCurrencyFormat()
        this.month = month
        this.year = year
    }

    /**
     * Reads only whether the list is empty, not its entries. When there is at least one
     * coparticipant, all three avatar slots get the same default avatar drawable. When the list is
     * empty, the slots keep whatever they showed before.
     */
    override fun buildCoparticipantsList(coparticipantsList: List<Coparticipant>) {
        if (coparticipantsList.isNotEmpty()){
            // Creates a collection of avatars
            val avatarsCollection = listOf(
                Photo(100, R.drawable.ic_user_avatar),
                Photo(200, R.drawable.ic_user_avatar),
                Photo(300, R.drawable.ic_user_avatar))

            // Assign the corresponding image to each avatar
            requireView().findViewById<ImageView>(R.id.imgvAvatar00).setImageResource(
                avatarsCollection[0].photoResourceId
            )
            requireView().findViewById<ImageView>(R.id.imgvAvatar01).setImageResource(
                avatarsCollection[1].photoResourceId
            )
            requireView().findViewById<ImageView>(R.id.imgvAvatar02).setImageResource(
                avatarsCollection[2].photoResourceId
            )
        }
    }

    /**
     * Each card is VISIBLE when its feature name is enabled in FeatureRepository, and GONE
     * otherwise, so a hidden card takes no layout space. The medication card is tied to the
     * "Contracheque" feature.
     */
    override fun showUserFeatures() {
        if (FeatureRepository.isFeatureEnable("Contracheque")) {
            requireView().findViewById<CardView>(R.id.cvMedicamentBalance).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cvMedicamentBalance).visibility = View.GONE
        }

        if (FeatureRepository.isFeatureEnable("Saldo Odontol\u00f3gico")) {
            requireView().findViewById<CardView>(R.id.cvDentalBalanceHealthMenu).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cvDentalBalanceHealthMenu).visibility = View.GONE
        }

        if (FeatureRepository.isFeatureEnable("Coparticipa\u00e7\u00e3o")) {
            requireView().findViewById<CardView>(R.id.cvCoparticipationBalanceHealthMenu).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cvCoparticipationBalanceHealthMenu).visibility =
                View.GONE
        }
    }

    /**
     * Builds the current date as "MM/yyyy", and index 1 of the split keeps the year. The
     * medication and dental labels show only that year, while the coparticipation label gets the
     * full month/year string formatted by getFormattedDate.
     */
    private fun setReferenceDate() {
        val date = SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(Date())
        val referenceYear = date.split("/")[1]
        requireView().findViewById<TextView>(R.id.medicamentDateLabel).text = referenceYear
        requireView().findViewById<TextView>(R.id.dentalDateLabel).text = referenceYear
        requireView().findViewById<TextView>(R.id.coparticipationDateLabel).text = getFormattedDate(date)
    }

    /**
     * Extras are read from the fields when the user taps, not when the listener is set, so the
     * detail screen gets the latest period reported by fetchCoparticipation. The dental card's own
     * click handler is also set here.
     */
    private fun openCoparticipationDetail(){
        requireView().findViewById<TextView>(R.id.tvDetailsLabel).setOnClickListener{
            val intent = Intent(context, CoparticipationDetailActivity::class.java)
            intent.putExtra(CoparticipationDetailActivity.MONTH_PARAMETER, month)
            intent.putExtra(CoparticipationDetailActivity.YEAR_PARAMETER, year)
            startActivity(intent)
        }
        requireView().findViewById<CardView>(R.id.cvDentalBalanceHealthMenu).setOnClickListener {
            startActivity(Intent(context, DentalBalanceActivity::class.java))
        }
    }

    /**
     * The empty apply block adds nothing to the intent, which only opens the profile screen.
     */
    private fun openUserProfile() {
        requireView().findViewById<ImageView>(R.id.imgvUserAvatar).setOnClickListener {
            val intent = Intent(context, UserProfileActivity::class.java).apply {}
            startActivity(intent)
        }
    }

    private fun openNotifications(){
        requireView().findViewById<ImageView>(R.id.imgvIconBell).setOnClickListener {
            val notificationIntent = Intent(context, NotificationActivity::class.java)
            startActivity(notificationIntent)
        }
    }

    private fun onClickPopMenu(){
        val btnMenu = requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs)
        btnMenu.setOnClickListener{ openPopupMenu() }
    }

    /**
     * A new PopupMenu is built on every tap, anchored to the menu icon.
     */
    private fun openPopupMenu() {
        val btnMenu = requireView().findViewById<ImageView>(R.id.icMenuPlusConfigs)
        val popupMenu = PopupMenu(context, btnMenu)
        popupMenu.inflate(R.menu.menu_options)

        popupMenu.setOnMenuItemClickListener { menuClickedItem ->
            when (menuClickedItem.itemId) {
                R.id.menu_contato_24hrs -> openService24h()
                R.id.menu_confinguracoes -> openSettings()
                R.id.menu_sair -> logout()
            }
            // Returning true consumes every item click, including ids that none of the when
            // branches match.
            true
        }
        popupMenu.show()
    }

    private fun openSettings(){
        val intent = Intent(context, SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun openService24h(){
        val intent = Intent(context, Service24hrActivity::class.java)
        startActivity(intent)
    }

    /**
     * Clears all stored preferences before opening the not-logged home screen. Finishing the host
     * activity keeps Back from returning to this screen, but if the fragment is already detached,
     * activity is null and nothing is finished.
     */
    private fun logout(){
        sharedPreferencesService.clear()
        val i = Intent(context, HomeNotLoggedActivity::class.java)
        startActivity(i)
        activity?.finish()
    }

    /**
     * Each icon sets the listener and its flag id on the shared dialog before showing it: 0 for
     * medication, 1 for dental and 2 for coparticipation. onFinishPickingDate uses that id to pick
     * the card. The activity!! in show throws if the fragment is no longer attached when the icon
     * is clicked.
     */
    private fun configureDatePicker() {
        monthYearDialogFragment = MonthYearDialogFragment()
        requireView().findViewById<ImageView>(R.id.icCalendarMedicamentsBalance)
            .setOnClickListener {
                monthYearDialogFragment.setListener(this)
                monthYearDialogFragment.setFlagId(0)
                monthYearDialogFragment.show(
                    activity!!.supportFragmentManager,
                    "monthYearDialogFragment"
                )
                MonthYearDialogFragment.newInstance(getYearList())
            }

        requireView().findViewById<ImageView>(R.id.icCalendarDentalBalance)
            .setOnClickListener {
                monthYearDialogFragment.setListener(this)
                monthYearDialogFragment.setFlagId(1)
                monthYearDialogFragment.show(
                    activity!!.supportFragmentManager,
                    "monthYearDialogFragment"
                )
                MonthYearDialogFragment.newInstance(getYearList())
            }

        requireView().findViewById<ImageView>(R.id.icCalendarCoparticipation)
            .setOnClickListener {
                monthYearDialogFragment.setListener(this)
                monthYearDialogFragment.setFlagId(2)
                monthYearDialogFragment.show(
                    activity!!.supportFragmentManager,
                    "monthYearDialogFragment"
                )
                MonthYearDialogFragment.newInstance(getPrevious24Months())
            }
    }

    /**
     * An empty date, a null id or any id other than 0, 1 or 2 matches no branch, and nothing is
     * reloaded. For ids 0 and 1 the whole picked string becomes both the label and the period sent
     * to the fetch.
     */
    override fun onFinishPickingDate(date: String, id: Number?) {
        if (date.isNotEmpty() && id == 0) {
            requireView().findViewById<TextView>(R.id.medicamentDateLabel).text = date
            medicationBalanceViewModel.fetchMedicationBalance(date)
        } else if (date.isNotEmpty() && id == 1) {
            requireView().findViewById<TextView>(R.id.dentalDateLabel).text = date
            dentalBalanceViewModel.fetchDentalBalance(date)
        } else if (date.isNotEmpty() && id == 2) {
            requireView().findViewById<TextView>(R.id.coparticipationDateLabel).text = date
            // Expects month and year separated by "/", and the [1] access throws if the separator
            // is missing. For example, " 07 / 2020" trims to "07" and "2020", and stringToInt
            // turns the month into the number the fetch takes.
            val month = date.split("/")[0].trim()
            val year = date.split("/")[1].trim()
            coparticipationViewModel.fetchCoparticipation(stringToInt(month), year)
        }
    }

    /**
     * Starts the shimmer placeholders for the values and dates of all three cards at once,
     * whichever view model called showLoading. The date labels are made INVISIBLE rather than GONE
     * so they keep their space while the shimmer covers them.
     */
    private fun startShimmerLayout() {

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentValue)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentValue).visibility =
            View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTotalBalance)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTotalBalance).visibility =
            View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerMedicamentSelectedDate)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerMedicamentSelectedDate).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.medicamentDateLabel).visibility =
            View.INVISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentDentalBalance)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentDentalBalance).visibility =
            View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalTotalBalance)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalTotalBalance).visibility =
            View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalSelectedDate)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalSelectedDate).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.dentalDateLabel).visibility =
            View.INVISIBLE



        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationValue)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationValue).visibility =
            View.VISIBLE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationSelectedDate)
            .startShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationSelectedDate).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.coparticipationDateLabel).visibility =
            View.INVISIBLE
    }

    /**
     * Reverses startShimmerLayout for all three cards: each shimmer is stopped and set GONE, and
     * each date label is shown again. This happens on the first hideLoading from any of the three
     * view models.
     */
    private fun stopShimmerLayout() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentValue)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentValue).visibility =
            View.GONE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTotalBalance)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTotalBalance).visibility =
            View.GONE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerMedicamentSelectedDate)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerMedicamentSelectedDate).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.medicamentDateLabel).visibility =
            View.VISIBLE


        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentDentalBalance)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSpentDentalBalance).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.dentalDateLabel).visibility =
            View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalTotalBalance)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalTotalBalance).visibility =
            View.GONE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalSelectedDate)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDentalSelectedDate).visibility =
            View.GONE

        requireView().findViewById<TextView>(R.id.coparticipationDateLabel).visibility =
            View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationValue)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationValue).visibility =
            View.GONE

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationSelectedDate)
            .stopShimmer()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerCoparticipationSelectedDate).visibility =
            View.GONE
    }
}
