/*
 * Shows the user's accumulated profitability history as four summary percentages and a line chart
 * that can be filtered by period. onCreate wires the views, attaches this activity to the injected
 * view model and asks it to fetch. The view model then calls back through showLoading,
 * hideLoading, show or showError. show stores the history, fills the summary texts and loads the
 * ANO series. Each filter button refills accumulatedProfitabilityFiltered from the stored history
 * and calls updateData to rebuild the chart, so both fields are shared state that must be set
 * before the chart can show points.
 */
package br.com.garderia.ui.profitabilityHistory

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import br.com.garderia.R
import br.com.garderia.util.CalendarUtils
import br.com.garderia.util.CurrencyUtils
import br.com.garderia.util.FirebaseAnalyticsUtil
import br.com.garderia.util.MyMarkerView
import br.com.garderia.viewmodel.ProfitabilityHistoryViewModel
import br.com.garderia.vo.CompleteHistoryMonth
import br.com.garderia.vo.ProfitabilityHistory

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.support.DaggerAppCompatActivity

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profitability_history.*

class ProfitabilityHistoryActivity : DaggerAppCompatActivity(), ProfitabilityHistoryView {


    // Assigned only in show. setupProfitabilityHistory checks isInitialized, so a filter click
    // before data arrives yields an empty chart instead of an exception.
    lateinit var profitabilityHistory: ProfitabilityHistory
    // Cleared and refilled on every filter change. Its list order becomes the x position of each
    // chart point.
    private val accumulatedProfitabilityFiltered = arrayListOf<CompleteHistoryMonth>()
    // Assigned in onCreate, which runs before onResume dereferences it with !!.
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    @Inject
    lateinit var viewModel: ProfitabilityHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profitability_history)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configureToolbar()
        onPreviousScreen()
        configureFilter()
        openCompleteHistory()
        initView()
        configureChart()
    }


    override fun onResume() {
        super.onResume()
        // Logs the screen with a fixed screen-name literal and this class's simple name on every
        // resume, not only on first creation.
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics!!, "Hist\u00f3rico de rentabilidade", this::class.simpleName!!)
    }

    // Drag, scale, pinch zoom, legend and right axis are turned off. Touch stays enabled so the
    // marker view can appear on a tapped point.
    private fun configureChart() {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        mv.setChartView(chart)
        chart.marker = mv

        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.axisLeft.setDrawGridLines(false)
        // Adds 30 dp of padding above the plot area.
        chart.setExtraTopOffset(30f)
    }

    // Each filtered month becomes an Entry with x equal to its list index and y equal to
    // rentabilidadeAcumulado. A label is stored under the same float key, so three months give x
    // values 0f, 1f and 2f with three labels.
    private fun updateData() {
        val chartEntries = arrayListOf<Entry>()
        val xValsDateLabel = hashMapOf<Float, String>()

        accumulatedProfitabilityFiltered.forEachIndexed { index, month ->
            chartEntries.add(Entry(index.toFloat(), month.rentabilidadeAcumulado.toFloat()))
            // mes is 1-based, so it is shifted to the 0-based index getMonth takes. substring(2,4)
            // keeps the last two digits of a four-digit year and needs at least four digits.
            val formatMonth = "${CalendarUtils.getMonth(month.mes-1)}/${month.ano.toString().substring(2,4)}"
            xValsDateLabel[index.toFloat()] = formatMonth
        }
        // A new formatter is installed on each call, so axis labels always match the current
        // filter.
        chart.xAxis.valueFormatter = MyValueFormatter(xValsDateLabel)

        // If the chart already holds a data set, only its values are replaced. The notify calls
        // make the data set, the chart data and the chart recompute their bounds before invalidate
        // redraws.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val lineDataSet = chart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.values = chartEntries
            lineDataSet.notifyDataSetChanged()
            (chart.data).notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // Taken on the first call only: it builds and styles the single data set the reuse
            // branch later expects at index 0.
            val dataSet = LineDataSet(chartEntries, "")
            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(false)
            dataSet.setDrawHighlightIndicators(false)
            dataSet.mode = LineDataSet.Mode.LINEAR

            dataSet.color = ContextCompat.getColor(this, R.color.colorPrimary)
            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 1f
            dataSet.circleRadius = 3f
            dataSet.setDrawCircleHole(false)

            dataSet.valueTextSize = 9f

            dataSet.setDrawFilled(true)

            // The fill runs from the line down to the left axis minimum rather than to zero, so a
            // series with negative values still fills to the bottom of the chart.
            dataSet.fillFormatter = IFillFormatter { _, _ -> chart!!.axisLeft.axisMinimum }

            // On SDK 18 and above the fill uses a drawable; below that it falls back to a solid
            // black fill colour.
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.fade_red)
                dataSet.fillDrawable = drawable
            } else {
                dataSet.fillColor = Color.BLACK
            }

            val dataSets = arrayListOf<ILineDataSet>()
            dataSets.add(dataSet)

            val data = LineData(dataSets)

            chart.data = data
            dataSet.notifyDataSetChanged()
            (chart.data).notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }

    // Buttons are numbered 1 to 5, matching the ANO, M6, M12, M24 and MAX constants.
    private fun configureFilter() {
        btn_filter_one.setOnClickListener { changeButtonFilterStyle(1) }
        btn_filter_two.setOnClickListener { changeButtonFilterStyle(2) }
        btn_filter_three.setOnClickListener { changeButtonFilterStyle(3) }
        btn_filter_four.setOnClickListener { changeButtonFilterStyle(4) }
        btn_filter_five.setOnClickListener { changeButtonFilterStyle(5) }
    }

    // Styles the button at index buttonNumber - 1 as selected and resets the other four. It then
    // reloads the series for that filter and redraws the chart.
    private fun changeButtonFilterStyle(buttonNumber: Int) {
        val list = listOf(btn_filter_one, btn_filter_two,
                btn_filter_three, btn_filter_four, btn_filter_five)
        list.forEachIndexed { index, button ->
            if ((buttonNumber - 1) == index) {
                button.setBackgroundResource(R.drawable.background_filter_button)
                button.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            } else {
                button.setBackgroundResource(R.drawable.background_filter_white_button)
                button.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }
        setupProfitabilityHistory(buttonNumber)
        updateData()
    }

    private fun setupProfitabilityHistory(filter: Int) {
        accumulatedProfitabilityFiltered.clear()
        // Guards against filter clicks that happen before show has delivered data.
        if (this::profitabilityHistory.isInitialized) {
            // The when has no else branch, so any value outside 1 to 5 leaves the list empty.
            when(filter) {
                ANO -> accumulatedProfitabilityFiltered.addAll(profitabilityHistory.accumulatedYear)
                M6 -> accumulatedProfitabilityFiltered.addAll(profitabilityHistory.accumulatedSixMonths)
                M12 -> accumulatedProfitabilityFiltered.addAll(profitabilityHistory.accumulatedTwelveMonths)
                M24 -> accumulatedProfitabilityFiltered.addAll(profitabilityHistory.accumulatedTwentyFourMonths)
                MAX -> accumulatedProfitabilityFiltered.addAll(profitabilityHistory.accumulatedFullMonths)
            }
        }
    }

    private fun initView() {
        // The view is attached before fetch so the view model has a target for its callbacks.
        viewModel.attachView(this)
        viewModel.fetch()
    }

    private fun configureToolbar() {
        supportActionBar?.hide()
        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.historico_rentabilidade)
        imgvIconBell.visibility = View.INVISIBLE
        icMenuPlusConfigs.visibility = View.INVISIBLE
    }

    private fun onPreviousScreen() {
        imgvBackArrowTransparent.setOnClickListener { onBackPressed() }
    }

    private fun openCompleteHistory() {
        completeHistoryCardView.setOnClickListener {
            val intent = Intent(this, CompleteHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    // toast.view can be null, so the custom background is applied only when a view is present.
    override fun showError(msg: String) {
        val toast = Toast.makeText(this@ProfitabilityHistoryActivity, msg, Toast.LENGTH_SHORT)
        val messageLayout = toast.view
        messageLayout?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }


    override fun showLoading() {
        loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingProgressBar.visibility = View.GONE
    }

    // Stores the history before setupProfitabilityHistory reads it. It also makes the scroll
    // content visible, since that content is not shown until data arrives.
    override fun show(profitabilityHistory: ProfitabilityHistory) {
        nestedScrollProfitabilityHistory.visibility = View.VISIBLE
        this.profitabilityHistory = profitabilityHistory

        // The month is shifted from 1-based to 0-based for getMonth, the same way updateData does
        // it.
        val month = CalendarUtils.getMonth(profitabilityHistory.accumulatedProfitabilityByYear.mes - 1)
        val year = profitabilityHistory.accumulatedProfitabilityByYear.ano.toString()
        variacaoMes.text = "${getString(R.string.variacao_mes)} $month/${year.substring(2,4)}"
        // The first filter button takes the year as its label because it selects the ANO series.
        btn_filter_one.text = year


        val monthVariation = profitabilityHistory.accumulatedProfitabilityByYear.rentabilidadeUltimoMes
        val sinceCreation = profitabilityHistory.accumulatedProfitabilityByYear.rentabilidadeAcumuladoCriacao
        val sinceAdhesion = profitabilityHistory.accumulatedProfitabilityByYear.rentabilidadeAcumuladoAdesao
        val accumulatedYear = profitabilityHistory.accumulatedProfitabilityByYear.rentabilidadeAcumuladoAno

        variacaoMesValor.text = CurrencyUtils.withCommaAndPercentage(monthVariation)
        desdeCriacaoValor.text = CurrencyUtils.withCommaAndPercentage(sinceCreation)
        desdeAdesaoValor.text = CurrencyUtils.withCommaAndPercentage(sinceAdhesion)
        acumuladoAnoValor .text = CurrencyUtils.withCommaAndPercentage(accumulatedYear)

        setTextColor(monthVariation, variacaoMesValor)
        setTextColor(sinceCreation, desdeCriacaoValor)
        setTextColor(sinceAdhesion, desdeAdesaoValor )
        setTextColor(accumulatedYear, acumuladoAnoValor)

        // Every delivery of data resets the chart to the year series.
        setupProfitabilityHistory(ANO)
        updateData()
    }

    // Zero counts as a non-negative variation and is shown in green.
    private fun setTextColor(variation: Double, textView: TextView) {
        if (variation >= 0) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        }
    }

    // Values equal the filter button numbers passed to changeButtonFilterStyle.
    companion object {
        const val ANO = 1
        const val M6 = 2
        const val M12 = 3
        const val M24 = 4
        const val MAX = 5
    }

    // Maps the integer x positions set in updateData to month labels for the x axis.
    class MyValueFormatter(private val xValsDateLabel: HashMap<Float, String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return value.toString()
        }

        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            // An x value that is not a key in the map, such as an axis step between two points,
            // gets an empty label.
            if (xValsDateLabel.containsKey(value))
                return xValsDateLabel[value]!!
            return ""
        }
    }

}
