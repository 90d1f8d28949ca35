// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a polyline of its entries scaled to the view, with an optional filled
 * area, x labels below and y labels at the left. Touch highlights the nearest entry and shows the
 * marker over it. There is no drag or zoom: the whole range is always shown.
 */
public class LineChart extends Chart<LineData> {

    /**
     * Five evenly spaced labels from the axis minimum to its maximum are drawn, where the library
     * by default places six labels at rounded values.
     */
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis always gets the same range as the left one and draws its labels with the left
     * axis's text size and colour, whereas the library computes each y axis's range from the data
     * sets that depend on it and styles each axis on its own.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * These three flags are only stored, and the touch handling below reads none of them, so
     * nothing can be dragged, scaled or pinch-zoomed whatever they are set to; the library pans
     * and zooms when they are on.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private float extraTopOffset = 0f;
    private Highlight highlight;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** Extra space above the plot, in dp. */
    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = offset;
    }

    @Override
    public void notifyDataSetChanged() {
        highlight = null;
        computeRanges();
        super.notifyDataSetChanged();
    }

    /** Sets the x range and both y axes' ranges (10% space below and above) from the entries. */
    private boolean computeRanges() {
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        boolean any = false;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    any = true;
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (!any) {
            xMin = 0f;
            xMax = 0f;
            axisLeft.setRange(0f, 0f);
            axisRight.setRange(0f, 0f);
            return false;
        }
        float range = yMax - yMin;
        if (range == 0f) range = Math.abs(yMax) == 0f ? 1f : Math.abs(yMax);
        axisLeft.setRange(yMin - range * 0.1f, yMax + range * 0.1f);
        axisRight.setRange(yMin - range * 0.1f, yMax + range * 0.1f);
        return true;
    }

    private float toPixelX(float x) {
        if (xMax == xMin) return content.centerX();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        if (max == min) return content.centerY();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeRanges()) {
            drawNoData(canvas);
            return;
        }

        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float yLabelWidth = 0f;
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(axisLeft.getFormattedLabel(yLabelValue(i))));
        }
        float margin = dp(8f);
        content.set(getPaddingLeft() + margin + (axisLeft.isEnabled() ? yLabelWidth + margin : 0f),
                getPaddingTop() + margin + dp(extraTopOffset),
                getWidth() - getPaddingRight() - margin - (axisRight.isEnabled() ? yLabelWidth + margin : 0f),
                getHeight() - getPaddingBottom() - margin - (xAxis.isEnabled() ? textHeight + margin : 0f));
        if (content.width() <= 0f || content.height() <= 0f) return;

        gridPaint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, gridPaint);
        }
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(1f));
        gridPaint.setColor(Color.GRAY);
        if (drawBorders) canvas.drawRect(content, gridPaint);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);

        drawYAxis(canvas, metrics);
        drawXAxis(canvas, metrics);

        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
    }

    private float yLabelValue(int index) {
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        return min + (max - min) * index / (Y_LABEL_COUNT - 1);
    }

    private void drawYAxis(Canvas canvas, Paint.FontMetrics metrics) {
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setColor(axisLeft.getTextColor());
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yLabelValue(i);
            float y = toPixelY(value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                gridPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            String label = axisLeft.getFormattedLabel(value);
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            if (axisLeft.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, content.left - dp(4f), baseline, textPaint);
            }
            if (axisRight.isEnabled()) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getFormattedLabel(value), content.right + dp(4f), baseline, textPaint);
            }
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Labels at whole x values, as many as fit without overlapping. */
    private void drawXAxis(Canvas canvas, Paint.FontMetrics metrics) {
        if (!xAxis.isEnabled()) return;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        float widest = 0f;
        for (int x = first; x <= last; x++) {
            widest = Math.max(widest, textPaint.measureText(xAxis.getFormattedLabel(x)));
        }
        int count = Math.max(1, last - first + 1);
        int fit = Math.max(1, (int) (content.width() / (widest + dp(6f))));
        int step = Math.max(1, (int) Math.ceil(count / (double) fit));
        float baseline = content.bottom + dp(4f) - metrics.ascent;
        for (int x = first; x <= last; x += step) {
            float px = toPixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridPaint.setColor(Color.LTGRAY);
                canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
            }
            canvas.drawText(xAxis.getFormattedLabel(x), px, baseline, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) return;

        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float px = toPixelX(entries.get(i).getX());
            float py = toPixelY(entries.get(i).getY());
            if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
        }

        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float fillY = toPixelY(formatter != null ? formatter.getFillLinePosition(set, this)
                    : axisLeft.getAxisMinimum());
            Path fill = new Path(line);
            fill.lineTo(toPixelX(entries.get(entries.size() - 1).getX()), fillY);
            fill.lineTo(toPixelX(entries.get(0).getX()), fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getFillColor());
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
            }
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, linePaint);

        if (set.isDrawCirclesEnabled()) {
            for (Entry e : entries) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(set.getCircleRadius()), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(set.getCircleRadius()) / 2f, linePaint);
                }
            }
        }

        if (set.isDrawValuesEnabled()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                // Values are written with String.valueOf, not through the data set's value
                // formatter as the library does.
                canvas.drawText(String.valueOf(e.getY()), toPixelX(e.getX()), toPixelY(e.getY()) - dp(5f), textPaint);
            }
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) return;
        ILineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return;
        float px = toPixelX(highlight.getX());
        float py = toPixelY(highlight.getY());
        if (set.isHighlightIndicatorEnabled()) {
            gridPaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(px, content.top, px, content.bottom, gridPaint);
        }
        MarkerView marker = getMarker();
        if (marker != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px, py);
                    break;
                }
            }
        }
    }

    /** Highlights the entry nearest to the touch, across all data sets. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || mData == null || content.width() <= 0f) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Highlight nearest = null;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                    float dx = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (dx < best) {
                        best = dx;
                        nearest = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            highlight = nearest;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
