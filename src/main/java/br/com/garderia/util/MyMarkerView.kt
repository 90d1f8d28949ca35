package br.com.garderia.util

import android.content.Context
import android.widget.TextView

import br.com.garderia.R

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker drawn by the profitability chart over the touched point. The layout must have a TextView
 * with id tvContent, which shows the entry's accumulated profitability as a percentage, e.g. 5.2
 * gives "5,20%".
 */
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * Construction fails with a NullPointerException if the layout has no tvContent.
     */
    private val tvContent: TextView = findViewById(R.id.tvContent)

    // The text is set before super, which measures the marker again for the new content.
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // The entry's value is a Float; it is widened to Double for the percentage formatter.
        tvContent.text = CurrencyUtils.withCommaAndPercentage(e.y.toDouble())
        super.refreshContent(e, highlight)
    }
}
