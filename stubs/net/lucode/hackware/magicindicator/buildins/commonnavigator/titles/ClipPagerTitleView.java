/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve
 * here: a text title that takes the selected colour while selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ClipPagerTitleView extends SimplePagerTitleView {
    public ClipPagerTitleView(Context context) {
        super(context);
    }
}
