/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not serve
 * here: the position of a title, extrapolated past either end of the list.
 */
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    // Past an end, the end title's bounds shifted by whole title widths.
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) return positionDataList.get(index);
        PositionData edge = positionDataList.get(index < 0 ? 0 : positionDataList.size() - 1);
        int shift = (index < 0 ? index : index - positionDataList.size() + 1) * (edge.mRight - edge.mLeft);
        PositionData data = new PositionData();
        data.mLeft = edge.mLeft + shift;
        data.mRight = edge.mRight + shift;
        data.mContentLeft = edge.mContentLeft + shift;
        data.mContentRight = edge.mContentRight + shift;
        return data;
    }
}
