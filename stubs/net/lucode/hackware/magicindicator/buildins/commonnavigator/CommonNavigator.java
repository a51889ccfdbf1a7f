/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which Maven Central does not
 * serve here: the adapter's titles in a row (sharing the width in adjust mode, else scrolling)
 * with the adapter's indicator under them. It tells the titles and the indicator where the pager
 * is; a tap on a title is left to the title's own listener.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positionDataList = new ArrayList<>();

    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only setAdapter rebuilds the row in this stub; the library's CommonNavigator also rebuilds
     * it when its adapter calls notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) init();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        removeAllViews();
        positionDataList.clear();
        indicator = null;
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        if (adapter == null) return;
        indicator = adapter.getIndicator(getContext());
        // The indicator always sits behind the titles here; the library's CommonNavigator can draw
        // it over them through setIndicatorOnTop.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        select(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) return;
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mRight = title.getRight();
            data.mContentLeft = data.mLeft;
            data.mContentRight = data.mRight;
            // Content bounds here come from measuring a TextView's text; the library's
            // CommonNavigator takes them from titles that implement IMeasurablePagerTitleView.
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                float textWidth = text.getPaint().measureText(text.getText().toString());
                int inner = title.getWidth() - title.getPaddingLeft() - title.getPaddingRight();
                data.mContentLeft = (int) (data.mLeft + title.getPaddingLeft() + (inner - textWidth) / 2);
                data.mContentRight = (int) (data.mContentLeft + textWidth);
            }
            positionDataList.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(currentIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titleContainer.getChildCount();
        boolean leftToRight = position + positionOffset >= lastPosition;
        lastPosition = position + positionOffset;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        // keeps the title under the indicator in the middle of the scrolling row
        if (scrollView != null && !positionDataList.isEmpty()) {
            // The row jumps straight to centre the title; the library's CommonNavigator scrolls
            // around a configurable pivot (setScrollPivotX) and can animate the scroll.
            PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
            float from = (current.mLeft + current.mRight) / 2f, to = (next.mLeft + next.mRight) / 2f;
            scrollView.scrollTo((int) (from + (to - from) * positionOffset - scrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (titleContainer == null) return;
        if (indicator != null) indicator.onPageSelected(position);
        select(position);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    // Selection without a scroll (a settled pager or a direct call) sets the titles and the
    // indicator at once.
    private void select(int position) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0, 0);
    }
}
