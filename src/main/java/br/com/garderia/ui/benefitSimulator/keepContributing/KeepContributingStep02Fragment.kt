/*
 * Shows the estimated future balance step of the keep-contributing simulation. initView attaches
 * this fragment to its view model and requests the participant, sponsor and future balance values.
 * The fetch* and setupPieChart overrides are the KeepContributingStep02View callbacks, and each
 * one writes a currency-formatted value into one TextView or builds the pie chart. onViewCreated
 * wires the future-contributions card and the continue button. The continue button opens the
 * payment method screen only when populateContributionsList returns true.
 */
package br.com.garderia.ui.benefitSimulator.keepContributing

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.KeepContributingStep02ViewModel

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import javax.inject.Inject

class KeepContributingStep02Fragment : BenefitSimulatorBaseFragment(), KeepContributingStep02View {

    @Inject
    lateinit var step02ViewModel: KeepContributingStep02ViewModel

    override fun getLayouteResID(): Int = R.layout.fragment_keep_contributing_step02

    /**
     * True only while the fragment is added, not hidden, and its view is attached and shown.
     */
    override fun isFragmentVisible() = isVisible

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the !! throws if mFirebaseAnalytics is still null.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Saldo futuro estimado", this::class.simpleName!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed after super so the view exists; both helpers call requireView, which throws
        // before that.
        openFutureContributions()
        openContinueButtonClick()
    }

    override fun initView() {
        // The view is attached before the three fetches are requested, so a result delivered
        // during a fetch already has this fragment to call.
        step02ViewModel.attachView(this)
        step02ViewModel.fetchParticipantContrib()
        step02ViewModel.fetchSponsorContrib()
        step02ViewModel.fetchFutureEstimatedBalance()
    }

    override fun fetchParticipantContrib(value: Double) {
        // Each fetch callback formats its value with getCurrencyFormatDouble into one TextView;
        // requireView throws if the view has been destroyed.
        requireView().findViewById<TextView>(R.id.tvContribValue).text = value.getCurrencyFormatDouble()
    }

    override fun fetchSponsorContrib(value: Double) {
        requireView().findViewById<TextView>(R.id.tvContribSponsorValue).text = value.getCurrencyFormatDouble()
    }

    override fun fetchFutureEstimatedBalance(value: Double) {
        requireView().findViewById<TextView>(R.id.tvSaldoEstimadoFuturoValue).text = value.getCurrencyFormatDouble()
    }

    override fun fetchTotalEstimatedBalance(value: Double) {
        requireView().findViewById<TextView>(R.id.tvSaldoEstimadoTotalValue).text = value.getCurrencyFormatDouble()
    }

    override fun fetchPortability(value: Double) {
        requireView().findViewById<TextView>(R.id.tvAporteValue).text = value.getCurrencyFormatDouble()
    }

    override fun fetchResource(value: Double) {
        requireView().findViewById<TextView>(R.id.tvRecursosPortadosValue).text = value.getCurrencyFormatDouble()
    }

    /**
     * Entries and colors are appended in step, so colors match slices by index. The three base
     * slices are always present. With portability 0 and resource 500, the chart gets four slices:
     * yellow, red, green, orange.
     */
    override fun setupPieChart(participant: Float, sponsor: Float, projectedBalance: Float, portability: Float, resource: Float) {
        val pieChartEntries = mutableListOf<PieEntry>()
        pieChartEntries.add(PieEntry(participant, "Participante"))
        pieChartEntries.add(PieEntry(sponsor, "Patrocinadora"))
        pieChartEntries.add(PieEntry(projectedBalance, "Projeção"))

        val pieChartColors = mutableListOf<Int>()
        pieChartColors.add(ContextCompat.getColor(requireContext(), R.color.yellow))
        pieChartColors.add(ContextCompat.getColor(requireContext(), R.color.red))
        pieChartColors.add(ContextCompat.getColor(requireContext(), R.color.green))

        // A zero or negative amount adds neither a slice nor a color.
        if (portability > 0) {
            pieChartEntries.add(PieEntry(portability, "Aportes"))
            pieChartColors.add(ContextCompat.getColor(requireContext(), R.color.blue))
        }

        if (resource > 0) {
            pieChartEntries.add(PieEntry(resource, "Recursos Portados"))
            pieChartColors.add(ContextCompat.getColor(requireContext(), R.color.orange))
        }

        val pieDataSet = PieDataSet(pieChartEntries, "")
        pieDataSet.colors = pieChartColors
        // Slice values are not drawn, and entry labels are turned off further down, so only the
        // legend names the slices.
        pieDataSet.setDrawValues(false)
        val pieData = PieData(pieDataSet)
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).data = pieData
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).isDrawHoleEnabled = false
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).description.isEnabled = false
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.isEnabled = true
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.orientation = Legend.LegendOrientation.VERTICAL
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.xOffset = 10f
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.textSize = 10f
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).legend.textColor = ContextCompat.getColor(requireContext(), R.color.black)
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).animate()
        // Redraws the chart with the data and settings applied above.
        requireView().findViewById<PieChart>(R.id.pieChartFutContrib).invalidate()
    }

    private fun openFutureContributions() {
        // Returns a View.OnClickListener that navigates by this action id from the clicked view.
        val navController = Navigation.createNavigateOnClickListener(R.id.action_futureContributionsFragment)
        requireView().findViewById<CardView>(R.id.cvFutureContributions).setOnClickListener(navController)
    }

    private fun populateFutureContributions() = step02ViewModel.populateContributionsList()

    private fun openContinueButtonClick() {
        requireView().findViewById<Button>(R.id.buttonContinueStep02).setOnClickListener {
            // populateContributionsList runs on every click. If it returns false, the user stays
            // here and sees the fixed error message.
            if (populateFutureContributions()) {
                findNavController().navigate(R.id.action_paymentMethodFragment)
            } else {
                showError("Ocorreu um erro inesperado.\nPor favor, tente novamente mais tarde.")
            }
        }
    }

}
