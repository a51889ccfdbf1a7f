/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve
 * here: the chart's description text; this stand-in draws none.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
