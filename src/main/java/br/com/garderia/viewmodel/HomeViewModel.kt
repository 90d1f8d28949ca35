/*
 * Fetches the home screen's data (feature flags, benefit data, contribution balance, paycheck and
 * notifications) and pushes each result into an attached HomeView. The view reference is the only
 * shared state: attachView sets it, onCleared clears it, and every callback reaches it through a
 * safe call, so answers arriving with no view are dropped. A caller must attach the view before
 * starting any fetch, or loaders and results are lost. Tapped cards come back through clickMenu as
 * display names, which are turned into navigation calls on the view.
 */
package br.com.garderia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import br.com.garderia.R
import br.com.garderia.getCurrencyFormat
import br.com.garderia.repository.BenefitDataRepository
import br.com.garderia.repository.BenefitSimulatorRepository
import br.com.garderia.repository.FeatureRepository
import br.com.garderia.repository.HomeRepository
import br.com.garderia.repository.NotificationRepository
import br.com.garderia.service.SharedPreferencesService
import br.com.garderia.ui.home.HomeView
import br.com.garderia.util.BiometricUtils
import br.com.garderia.vo.Notification
import br.com.garderia.vo.ShortcutCardsHome
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val notificationRepository: NotificationRepository,
    private val benefitSimulatorRepository: BenefitSimulatorRepository
) : ViewModel() {
    var homeView: HomeView? = null

    /**
     * Field-injected after construction, so reading it before injection throws
     * UninitializedPropertyAccessException; fetchUserFeatures reads the id from it and
     * checkBiometry reads the dialog preference.
     */
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    @Inject
    lateinit var context: Context

    fun attachView(view: HomeView) {
        homeView = view
    }

    // The tab's fragment is destroyed when another tab replaces it; a request that answers
    // later then finds no view.
    override fun onCleared() {
        homeView = null
        super.onCleared()
    }

    /**
     * The benefit data request starts only inside the features success callback, after createList
     * has handed the base list to buildList, so the simulator card reaches the view later through
     * updateList. If the features request fails, the loader is hidden and no list is built; a
     * failed benefit request is ignored.
     */
    fun fetchUserFeatures() {
        homeView?.showLoading()
        repository.fetchUserFeatures(
            {
                homeView?.hideLoading()
                homeView?.showUserFeatures()
                createList()

                benefitSimulatorRepository.fetchBenefitData(
                    sharedPreferencesService.getIdFrg(),
                    {
                       updateList()
                    },
                    {}
                )
            },
            {
                homeView?.hideLoading()
            })
    }

    private fun updateList() {
        // The card's name must equal the "Simulador de benefícios" branch in clickMenu, or tapping
        // it does nothing.
        if (BenefitDataRepository.isCardHomeEnable()) {
            homeView?.updateList(
                ShortcutCardsHome(
                    imageId = R.drawable.ic_simulador_beneficios,
                    name = "Simulador de benefícios"
                )
            )
        }
    }

    /**
     * Card order is fixed: debit consultation, refund, then profitability history, each included
     * only if its feature flag is enabled, then the accredited network, the prescription history
     * and the reregistration, which every member has.
     */
    private fun createList() {
        val simulatorCard =
            if (FeatureRepository.isFeatureEnable("Consulta Débito"))
                ShortcutCardsHome(R.drawable.ic_consulta_debito_home, "Consulta de débito")
            else
                null

        val refundCard =
            if (FeatureRepository.isFeatureEnable("Consulta de Reembolso"))
                ShortcutCardsHome(R.drawable.ic_reembolso, "Reembolso")
            else
                null

        val reregistrationCard = ShortcutCardsHome(
            R.drawable.ic_recadastramento,
            "Recadastramento"
        )

        // With all three flags on, the list holds six cards: debit consultation, refund,
        // profitability history, accredited network, prescription history, reregistration. With
        // all three off, it holds only the last three.
        val listCards: MutableList<ShortcutCardsHome> = arrayListOf()

        simulatorCard?.let { listCards.add(it) }
        refundCard?.let { listCards.add(it) }

        if (FeatureRepository.isFeatureEnable("Histórico de rentabilidade")) {
            listCards.add(
                ShortcutCardsHome(
                    R.drawable.ic_historico_rentabilidade,
                    "Histórico de rentabilidade"
                )
            )
        }

        listCards.add(ShortcutCardsHome(R.drawable.ic_rede_credenciada, "Rede credenciada"))
        listCards.add(ShortcutCardsHome(R.drawable.ic_historico_receitas, "Histórico de receitas"))
        listCards.add(reregistrationCard)

        homeView?.buildList(listCards)
    }

    fun clickMenu(menuName: String) {
        // Matching is by exact display name, and names with no branch fall through silently, so
        // renaming a card in createList or updateList without changing its branch here leaves the
        // tap with no effect.
        when (menuName) {
            "Rede credenciada" -> homeView?.callAccreditedNetwork()
            "Histórico de rentabilidade" -> homeView?.callProfitabilityHistoryActivity()
            "Reembolso" -> homeView?.callRefund()
            "Consulta de débito" -> homeView?.callDebitConsultation()
            "Recadastramento" -> homeView?.callReregistration()
            "Simulador de benefícios" -> homeView?.callBenefitSimulator()
            "Histórico de receitas" -> homeView?.callMedicalPrescriptionsHistory()
        }
    }

    fun fetchContributionBalance() {
        homeView?.showContributionBalanceLoading()
        repository.fetchContributionBalance(
            { response ->
                homeView?.hideContributionBalanceLoading()
                // A success with null data hides the loader but shows neither a balance nor the
                // empty state.
                response.data?.let {
                    homeView?.fetchContributionBalance(
                        it.total.getCurrencyFormat()
                    )
                }
            },
            {
                homeView?.hideContributionBalanceLoading()
                homeView?.showEmptyContributionBalance()
            }
        )
    }

    fun fetchPaycheck() {
        homeView?.showPaycheckLoading()
        repository.fetchPaycheck(
            { response ->
                homeView?.hidePaycheckLoading()
                val data = response.data
                // A null payload falls back to the empty paycheck state, the same as a failed
                // request.
                if (data != null) {
                    homeView?.fetchPaycheckBalance(data.totalBalance, data.competence)
                } else {
                    homeView?.showEmptyPaycheckBalance()
                }
            },
            {
                homeView?.hidePaycheckLoading()
                homeView?.showEmptyPaycheckBalance()
            }
        )
    }

    fun checkBiometry() {
        // The dialog appears only when the stored preference allows it and the injected context
        // reports biometric support; otherwise nothing is shown.
        if (sharedPreferencesService.hasBiometricDialog()) {
            if (BiometricUtils.isSupported(context)) {
                homeView?.showBiometricDialog()
            }
        }
    }

    fun checkNotification() {
        notificationRepository.fetchNotificationList(
            { response ->
                val notificationList: List<Notification>? =
                    response.data?.filter { notification -> !notification.isRead }

                // Null data, or a list in which every notification is read, leaves the icon as it
                // was. This method only ever shows the icon, never hides it, and a failed request
                // is ignored.
                if (!notificationList.isNullOrEmpty()) {
                    homeView?.showNotificationIcon()
                }
            },
            {}
        )
    }
}
