/*
 * Shows the customer-service screen that lists the user's debits and the summed total of their
 * discounts. onCreate loads the layout, sets up the toolbar and click handlers, then calls
 * initView. initView builds the list, gets the view model from the injected factory, attaches this
 * activity and asks for the debits. The DebitsConsultationView overrides then show the list, an
 * empty layout, an error or the loading state. Tapping a debit opens DebitDetailActivity with that
 * debit as a Serializable extra.
 */
package br.com.garderia.ui.customService

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.ui.user.UserProfileActivity
import br.com.garderia.ui.viaBoletos.SegundaViaBoletosActivity
import br.com.garderia.viewmodel.DebitsConsultationViewModel
import br.com.garderia.vo.Debit

import dagger.android.support.DaggerAppCompatActivity

import java.io.Serializable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_debits_consultation.*

class DebitsConsultationActivity : DaggerAppCompatActivity(), DebitsConsultationView,
    Serializable {

    // Injected, but initView replaces it with the instance from ViewModelProviders, so every later
    // call uses that one.
    @Inject
    lateinit var debitsConsultationViewModel: DebitsConsultationViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // setContentView must run first, because each helper reads synthetic view properties that
    // exist only after the layout is inflated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debits_consultation)

        configureToolbar()
        onPreviousScreen()
        openUserProfile()
        initView()
        showUserFeatures()
        open2ViaBoletos()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.menu_atendimento)
        imgvIconBell.visibility = View.INVISIBLE
        icMenuPlusConfigs.visibility = View.INVISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowTransparent.setOnClickListener {
            onBackPressed()
        }
    }

    private fun openUserProfile() {
        imgvUserAvatar.setOnClickListener {
            val intent = Intent(this, UserProfileActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initView() {
        rvDebitsConsultation.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        rvDebitsConsultation.setHasFixedSize(true)

        // The provider builds the view model through the injected factory and scopes it to this
        // activity. attachView is called before fetchDebits so the view model already holds this
        // activity as its DebitsConsultationView.
        debitsConsultationViewModel =
            ViewModelProviders
                .of(this, viewModelFactory)[DebitsConsultationViewModel::class.java]
        debitsConsultationViewModel.attachView(this)

        debitsConsultationViewModel.fetchDebits()
    }

    override fun fetchDebits(listOfDebts: List<Debit>) {
        // The click lambda gets the tapped debit and passes it as the DEBIT_DETAIL extra. This
        // needs the debit to be Serializable.
        val debitsAdapter = DebitsAdapter(listOfDebts) { detailedDebit ->
            val intent = Intent(this, DebitDetailActivity::class.java)
            intent.putExtra(DebitDetailActivity.DEBIT_DETAIL, detailedDebit as Serializable)
            startActivity(intent)
        }
        rvDebitsConsultation.adapter = debitsAdapter

        // Total of the discounts of all debits
        var debitsValue = 0L
        // map is used only for its side effect of adding to the sum. Each discounts value goes
        // through toLong before it is added, so debits with discounts 150 and 50 give 200, which
        // getCurrencyFormat then formats.
        listOfDebts.map {
            debitsValue += it.discounts.toLong()
        }
        // The this. prefix reaches the synthetic debitsValue view, which the local Long of the
        // same name hides.
        this.debitsValue.visibility = View.VISIBLE
        this.debitsValue.text = debitsValue.getCurrencyFormat()
    }

    private fun open2ViaBoletos() {
        cvOpenSegundaViaBoletos.setOnClickListener {
            val intent = Intent(this, SegundaViaBoletosActivity::class.java)
            startActivity(intent)
        }
    }

    override fun showUserFeatures() {
        // Shows the summary card only when FeatureRepository reports this feature key as enabled;
        // otherwise GONE removes it from the layout.
        if (FeatureRepository.isFeatureEnable("Consulta Débito")) {
            cardviewDebitsConsultation.visibility = View.VISIBLE
        } else {
            cardviewDebitsConsultation.visibility = View.GONE
        }
    }

    // Hides the card and the list, and shows the empty card. It then anchors the boleto card below
    // the empty layout, so the boleto card does not take its position from the views that are now
    // gone.
    override fun showEmptyLayout() {
        cardviewDebitsConsultation.visibility = View.GONE
        cvDebtsConsultationEmptyLayout.visibility = View.VISIBLE
        rvDebitsConsultation.visibility = View.GONE

        (cvOpenSegundaViaBoletos.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
            cvDebtsConsultationEmptyLayout.id

        cvOpenSegundaViaBoletos.requestFocus()
    }

    override fun showError(message: String) {
        val showMessageError = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        // The toast view can be null, so the safe call skips the background and the toast still
        // shows.
        showMessageError.view?.setBackgroundResource(R.drawable.toast_message_background)
        showMessageError.show()
    }

    // The shimmer placeholder covers the total while the progress bar runs; hideLoading undoes
    // both.
    override fun showLoading() {
        startShimmerLayout()
        progressbarDebitsConsultation.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        stopShimmerLayout()
        progressbarDebitsConsultation.visibility = View.GONE
    }

    private fun startShimmerLayout() {
        shimmerDebitsValue.startShimmer()
        shimmerDebitsValue.visibility = View.VISIBLE
    }

    private fun stopShimmerLayout() {
        shimmerDebitsValue.stopShimmer()
        shimmerDebitsValue.visibility = View.GONE
    }
}
