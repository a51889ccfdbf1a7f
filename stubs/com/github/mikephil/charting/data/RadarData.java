/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: what a radar chart shows, one data set.
 */
package com.github.mikephil.charting.data;

public class RadarData {
    private final RadarDataSet dataSet;

    public RadarData(RadarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public RadarDataSet getDataSet() {
        return dataSet;
    }
}
