/*
 * Pager indicator for MagicIndicator that draws a bitmap under the tabs and slides it sideways as
 * pages scroll. onPositionDataProvide stores the tab positions first. onPageScrolled then moves
 * mAnchorX between the centres of the current and next tabs and calls invalidate. onDraw draws the
 * bitmap centred on mAnchorX.
 */
package com.zennedor.kingdomeducationstaff.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.utils.DisplayUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MyIPagerIndicator extends View implements IPagerIndicator {

    private Path mPath = new Path();
    private Paint mPaint;//三角形画笔
    private int mLineColor;//三角形颜色
    private List<PositionData> mPositionDataList;//可以简单理解为textView坐标位置的集合
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private int top;//与底部距离

    private int mTriangleWidth;//三角形的底边长度
    private int mTriangleHeight;//三角形的高

    private float mAnchorX;//底部锚点X轴坐标位置
    private Bitmap bitmap = null;

    public MyIPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    public MyIPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyIPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sizes are turned from dp into pixels once here, and the bitmap is decoded once and reused on
     * every draw.
     */
    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(context, 3));

        mTriangleWidth = DisplayUtil.dip2px(context, 22);
        mTriangleHeight = DisplayUtil.dip2px(context, 10);
        top = DisplayUtil.dip2px(context, 5);

        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_click);
    }

    /**
     * Example: if the current tab spans 0 to 100 and the next spans 100 to 200, the centres are 50
     * and 150; at v 0.5 the linear interpolator gives 0.5, so mAnchorX is 100. Centres use integer
     * halves, so a tab 101 wide centres at left + 50.
     */
    @Override
    public void onPageScrolled(int index, float v, int i1) {
        // 根据当前页与下一页标题的中点，按滑动偏移计算锚点X坐标
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, index);
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, index + 1);
        float leftX = current.mLeft + (current.mRight - current.mLeft) / 2;
        float nextX = next.mLeft + (next.mRight - next.mLeft) / 2;
        float xOffset = leftX + (nextX - leftX) * mStartInterpolator.getInterpolation(v);//下边区域中间点X左边

        mAnchorX = xOffset;
        invalidate();//重置后回调onDraw方法
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> list) {
        mPositionDataList = list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mLineColor);

        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置线帽
        mPath.reset();//重置绘图
        // y is half the view height, by integer division, plus the triangle height and the top
        // gap: at 3x density on a 150-pixel-high view, that is 75 + 30 + 15 = 120.
        canvas.drawBitmap(bitmap, mAnchorX - bitmap.getWidth() / 2f, getHeight() / 2+mTriangleHeight+top, mPaint);
    }

    public int getmLineColor() {
        return mLineColor;
    }

    /**
     * Only stores the colour; onDraw puts it on the paint at the next redraw, as this does not
     * invalidate.
     */
    public void setmLineColor(int mLineColor) {
        this.mLineColor = mLineColor;
    }

}
