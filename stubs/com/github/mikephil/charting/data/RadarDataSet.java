/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: the entries of one radar polygon and how it is drawn (sizes in dp).
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class RadarDataSet {
    private final List<RadarEntry> entries;
    private boolean drawValues = true;
    private int valueTextColor = 0xff000000;
    private float valueTextSize = 17f;
    private float lineWidth = 2.5f;
    private int color = 0xff8cebff;
    private Drawable fillDrawable;
    private int fillAlpha = 85;
    private boolean drawFilled;
    private boolean drawHighlightCircleEnabled;
    private ValueFormatter valueFormatter;

    /** The label names the set in a legend, which this stand-in does not draw. */
    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<RadarEntry> getEntries() {
        return entries;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** No entry is ever highlighted here, so the circle is never drawn. */
    public boolean isDrawHighlightCircleEnabled() {
        return drawHighlightCircleEnabled;
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        drawHighlightCircleEnabled = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
