/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: one value of a radar data set, on the spoke of its position.
 */
package com.github.mikephil.charting.data;

public class RadarEntry {
    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
