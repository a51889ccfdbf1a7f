/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: the x axis; on a radar chart its labels name the spokes.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
