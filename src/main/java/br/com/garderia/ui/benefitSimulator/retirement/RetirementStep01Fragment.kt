/*
 * Shows the first step of the retirement simulation: participant, sponsor, total and
 * ported-resource amounts as currency text, plus a pie chart of how the balance splits. initView
 * attaches the fragment to RetirementStep01ViewModel and then asks it for each value. The view
 * model answers through the RetirementView callbacks, and each callback either writes one
 * formatted amount into its TextView or rebuilds the chart. The button opens the payment-method
 * destination.
 */
package br.com.garderia.ui.benefitSimulator.retirement

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import br.com.garderia.R
import br.com.garderia.getCurrencyFormatDouble
import br.com.garderia.ui.benefitSimulator.BenefitSimulatorBaseFragment
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.viewmodel.RetirementStep01ViewModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import javax.inject.Inject

class RetirementStep01Fragment : BenefitSimulatorBaseFragment(), RetirementView  {

    override fun getLayouteResID(): Int =
        R.layout.fragment_retirement_step01

    override fun isFragmentVisible(): Boolean =
        isVisible

    @Inject
    lateinit var retirementStep01ViewModel: RetirementStep01ViewModel

    override fun onResume() {
        super.onResume()
        // Both `!!` throw if the analytics instance or the class's simple name is null; the class
        // name is logged as the screen class.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Quero me aposentar", this::class.simpleName!!)
    }

    override fun initView() {
        // Attaching comes before the fetch calls so that their results have a view to be delivered
        // to.
        retirementStep01ViewModel.attachView(this)
        retirementStep01ViewModel.fetchParticipantBalance()
        retirementStep01ViewModel.fetchSponsorBalance()
        retirementStep01ViewModel.fetchFutureEstimatedBalance()
        retirementStep01ViewModel.fetchTotalBalance()
        retirementStep01ViewModel.fetchResource()
        retirementStep01ViewModel.setPieChartData()
        // `view` is null until the fragment's view is created, so this `!!` throws if initView
        // runs earlier.
        var progressBarStep01: ProgressBar = view?.findViewById(R.id.progressbarStep01)!!
        progressBarStep01.progress = 33
        view?.findViewById<Button>(R.id.buttonGoToPaymentMethod)!!.setOnClickListener {
            findNavController().navigate(R.id.action_retirement01_to_paymentMethodFragment)
        }
    }

    /**
     * Entries and colors are matched by index: slice i gets color i. The resource slice and its
     * blue color are added only when resource > 0.0. For example, resource 0.0 gives two slices,
     * yellow and red, while resource 1500.0 adds a third, blue slice; a negative resource is also
     * left out.
     */
    override fun setPieChartData(participant: Double, sponsor: Double, resource: Double){

        val data = ArrayList<PieEntry>()
        data.add(PieEntry(participant.toFloat() , "Participante"))
        data.add(PieEntry(sponsor.toFloat(), "Patrocinadora"))
        val listColor = ArrayList<Int>()
        if (resource > 0.0) {
            data.add(PieEntry(resource.toFloat(), "Recursos Portados"))
        }

        // The data set has an empty label, so the legend shows only the per-entry labels.
        val pieDataSet = PieDataSet(data, "")

        listColor.add(ContextCompat.getColor(requireContext(), R.color.yellow))
        listColor.add(ContextCompat.getColor(requireContext(), R.color.red))
        if (resource > 0.0) {
            listColor.add(ContextCompat.getColor(requireContext(), R.color.blue))
        }

        pieDataSet.setColors(listColor)
        // Numbers on the slices are hidden, and entry labels are turned off further down, so the
        // legend is the only place the slice names appear.
        pieDataSet.setDrawValues(false)


        var pieData = PieData(pieDataSet)
        // The chart is looked up by id again on each line below, and every `!!` throws if the view
        // is gone.
        view?.findViewById<PieChart>(R.id.pieChart)!!.setData(pieData)
        view?.findViewById<PieChart>(R.id.pieChart)!!.setDrawHoleEnabled(false)

        val description = view?.findViewById<PieChart>(R.id.pieChart)!!.description
        description.isEnabled = false

        val legend = view?.findViewById<PieChart>(R.id.pieChart)!!.legend
        legend.isEnabled = true

        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT)
        legend.xOffset = 0f
        legend.textSize = 10f
        legend.textColor = ContextCompat.getColor(requireContext(), R.color.black)
        view?.findViewById<PieChart>(R.id.pieChart)!!.setDrawEntryLabels(false)
        view?.findViewById<PieChart>(R.id.pieChart)!!.animate()

    }

    /**
     * This callback only displays the amount it receives; the fetching is done by the view model
     * method of the same name.
     */
    override fun fetchParticipantBalance(p: Double) {
        val tvContParticipant: TextView = view?.findViewById(R.id.tvContParticipant)!!
        tvContParticipant.text = p.getCurrencyFormatDouble()
    }

    override fun fetchSponsorBalance(s: Double) {
        val tvContSponsor: TextView = view?.findViewById(R.id.tvContSponsor)!!
        tvContSponsor.text = s.getCurrencyFormatDouble()
    }

    override fun fetchTotalBalance(t: Double) {
        val tvTotalBalance: TextView = view?.findViewById(R.id.tvTotalBalance)!!
        tvTotalBalance.text = t.getCurrencyFormatDouble()
    }

    /**
     * Fills the ported-resource amount even when it is zero, although the chart leaves that slice
     * out in that case.
     */
    override fun fetchResource(value: Double) {
        val tvRecursosPortadosValue: TextView = view?.findViewById(R.id.tvRecursosPortadosValue)!!
        tvRecursosPortadosValue.text = value.getCurrencyFormatDouble()
    }

    override fun showEmptyBalance(value: String) {
        // `activity` may be null once the fragment is detached.
        val toast = Toast.makeText(activity, value, Toast.LENGTH_LONG)
        // The custom background is applied only when the toast exposes a view, because of the safe
        // call.
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }
}
