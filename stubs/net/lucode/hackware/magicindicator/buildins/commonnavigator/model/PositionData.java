/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve
 * here: where a title and its text lie in the navigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
