// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the entries as arcs proportional to their values, in the data set's colours, with an
 * optional hole and a vertical legend at the top left or right.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null || set.getValues().isEmpty()) {
            drawNoData(canvas);
            return;
        }
        List<PieEntry> entries = set.getValues();

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();

        Legend legend = getLegend();
        // The legend is always drawn as a vertical list from the top corner, whereas the library's
        // default legend runs horizontally along the bottom of the chart.
        if (legend.isEnabled()) {
            float legendWidth = drawLegend(canvas, set, left, right, top);
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right -= legendWidth;
            } else {
                left += legendWidth;
            }
        }

        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - dp(4f));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        if (total <= 0f) return;

        slicePaint.setStyle(Paint.Style.FILL);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }

        // Only the solid white hole is drawn; the library by default also draws a translucent
        // circle slightly wider than the hole.
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, slicePaint);
        }

        if (drawEntryLabels || set.isDrawValuesEnabled()) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(dp(11f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
            start = 270f;
            for (PieEntry entry : entries) {
                float sweep = Math.max(0f, entry.getValue()) / total * 360f;
                double middle = Math.toRadians(start + sweep / 2f);
                String text = (drawEntryLabels && entry.getLabel() != null ? entry.getLabel() : "")
                        + (drawEntryLabels && set.isDrawValuesEnabled() ? " " : "")
                        + (set.isDrawValuesEnabled() ? String.valueOf(entry.getValue()) : "");
                if (sweep > 0f) {
                    canvas.drawText(text, cx + (float) Math.cos(middle) * labelRadius,
                            cy + (float) Math.sin(middle) * labelRadius, textPaint);
                }
                start += sweep;
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** Draws one square and label per entry, top down; returns the width it took. */
    private float drawLegend(Canvas canvas, PieDataSet set, float left, float right, float top) {
        Legend legend = getLegend();
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextSize(dp(legend.getTextSize()));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent + dp(4f);
        float formSize = dp(8f);
        float gap = dp(5f);

        float labelWidth = 0f;
        for (PieEntry entry : set.getValues()) {
            String label = entry.getLabel() == null ? "" : entry.getLabel();
            labelWidth = Math.max(labelWidth, textPaint.measureText(label));
        }
        float width = dp(legend.getXOffset()) + formSize + gap + labelWidth + gap;
        boolean alignRight = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float x = alignRight ? right - width + gap : left + dp(legend.getXOffset());

        float y = top + dp(4f);
        for (int i = 0; i < set.getValues().size(); i++) {
            PieEntry entry = set.getValues().get(i);
            slicePaint.setColor(set.getColor(i));
            float formTop = y + (lineHeight - formSize) / 2f;
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, slicePaint);
            canvas.drawText(entry.getLabel() == null ? "" : entry.getLabel(), x + formSize + gap,
                    y - metrics.ascent + dp(2f), textPaint);
            y += lineHeight;
        }
        return width;
    }
}
