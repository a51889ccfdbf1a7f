/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: a radar chart. One spoke per entry, starting at the top and going clockwise, labelled by
 * the x axis formatter; rings at the y axis label steps; the data set's polygon over them, its
 * values at the corners. Line widths and text sizes are in dp.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class RadarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int webColor = 0xff7a7a7a;
    private int webColorInner = 0xff7a7a7a;
    private int webAlpha = 150;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private boolean drawWeb = true;
    private boolean rotationEnabled = true;
    private String noDataText = "No chart data available.";
    private RadarData data;
    // share of each value drawn, run from 0 to 1 by animateXY
    private float phase = 1f;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Not drawn by this stand-in. */
    public Description getDescription() {
        return description;
    }

    /** Not drawn by this stand-in. */
    public Legend getLegend() {
        return legend;
    }

    /** The chart never turns by touch here, whatever this says. */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public RadarData getData() {
        return data;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The library runs separate x and y phases, each over its own duration; here one phase
        // drives the whole drawing and lasts as long as the longer of the two.
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void textStyle(ComponentBase component) {
        textPaint.setTextSize(dp(component.getTextSize()));
        textPaint.setTypeface(component.getTypeface());
        textPaint.setColor(component.getTextColor());
    }

    private static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Only this one data set is drawn, whereas the library's RadarData can hold several sets
        // and draws a polygon for each of them.
        RadarDataSet set = data == null ? null : data.getDataSet();
        List<RadarEntry> entries = set == null ? null : set.getEntries();
        if (entries == null || entries.isEmpty()) {
            textPaint.setTextSize(dp(12));
            textPaint.setTypeface(null);
            textPaint.setColor(0xfff7bd33);
            canvas.drawText(noDataText, cx, cy, textPaint);
            return;
        }
        int n = entries.size();
        float min = yAxis.getAxisMinimum(), max = yAxis.getAxisMaximum();
        if (Float.isNaN(min) || Float.isNaN(max)) {
            float dataMin = 0, dataMax = 0;
            for (RadarEntry e : entries) {
                dataMin = Math.min(dataMin, e.getValue());
                dataMax = Math.max(dataMax, e.getValue());
            }
            if (Float.isNaN(min)) min = dataMin;
            if (Float.isNaN(max)) max = dataMax;
        }
        float range = max > min ? max - min : 1f;
        float radius = Math.min(cx, cy) - dp(xAxis.getTextSize()) * 2;
        int steps = Math.max(yAxis.getLabelCount() - 1, 1);

        if (drawWeb) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(webColor);
            paint.setAlpha(webAlpha);
            paint.setStrokeWidth(dp(webLineWidth));
            for (int i = 0; i < n; i++) {
                canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), paint);
            }
            paint.setColor(webColorInner);
            paint.setAlpha(webAlpha);
            paint.setStrokeWidth(dp(webLineWidthInner));
            for (int k = 1; k <= steps; k++) {
                float r = radius * k / steps;
                Path ring = new Path();
                for (int i = 0; i <= n; i++) {
                    if (i == 0) ring.moveTo(x(cx, r, 0, n), y(cy, r, 0, n));
                    else ring.lineTo(x(cx, r, i % n, n), y(cy, r, i % n, n));
                }
                canvas.drawPath(ring, paint);
            }
        }

        Path shape = new Path();
        float[] px = new float[n], py = new float[n];
        for (int i = 0; i < n; i++) {
            float r = (entries.get(i).getValue() - min) / range * radius * phase;
            px[i] = x(cx, r, i, n);
            py[i] = y(cy, r, i, n);
            if (i == 0) shape.moveTo(px[i], py[i]);
            else shape.lineTo(px[i], py[i]);
        }
        shape.close();
        if (set.isDrawFilledEnabled()) {
            if (set.getFillDrawable() != null) {
                canvas.save();
                canvas.clipPath(shape);
                set.getFillDrawable().setBounds(0, 0, getWidth(), getHeight());
                set.getFillDrawable().draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(shape, paint);

        if (set.isDrawValuesEnabled()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTypeface(null);
            textPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < n; i++) {
                canvas.drawText(format(set.getValueFormatter(), entries.get(i).getValue()), px[i], py[i] - dp(5), textPaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textStyle(xAxis);
            float r = radius + textPaint.getTextSize();
            for (int i = 0; i < n; i++) {
                canvas.drawText(format(xAxis.getValueFormatter(), i), x(cx, r, i, n),
                        y(cy, r, i, n) + textPaint.getTextSize() / 2, textPaint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            textStyle(yAxis);
            int last = yAxis.isDrawTopYLabelEntryEnabled() ? steps : steps - 1;
            for (int k = 0; k <= last; k++) {
                canvas.drawText(format(yAxis.getValueFormatter(), min + range * k / steps), cx,
                        cy - radius * k / steps, textPaint);
            }
        }
    }

    private static float x(float cx, float r, int i, int n) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / n);
    }

    private static float y(float cy, float r, int i, int n) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / n);
    }
}
