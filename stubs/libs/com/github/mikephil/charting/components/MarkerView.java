// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.lang.ref.WeakReference;

/**
 * A view inflated from a layout that the chart draws over the touched point. Subclasses fill it
 * in refreshContent and then call super.
 */
public class MarkerView extends RelativeLayout {

    private WeakReference<Chart<?>> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        chartView = new WeakReference<Chart<?>>(chart);
    }

    public Chart<?> getChartView() {
        return chartView == null ? null : chartView.get();
    }

    /** Measures and lays the marker out again for its new content. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker centred above (posX, posY), kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        // Centring above the point is fixed here, whereas MPAndroidChart uses getOffset, which
        // stays (0, 0) until setOffset.
        float offsetX = -getWidth() / 2f;
        float offsetY = -getHeight();
        Chart<?> chart = getChartView();
        if (chart != null) {
            if (posX + offsetX < 0f) offsetX = -posX;
            if (posX + getWidth() + offsetX > chart.getWidth()) offsetX = chart.getWidth() - posX - getWidth();
            if (posY + offsetY < 0f) offsetY = 0f;
        }
        int saveId = canvas.save();
        canvas.translate(posX + offsetX, posY + offsetY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
