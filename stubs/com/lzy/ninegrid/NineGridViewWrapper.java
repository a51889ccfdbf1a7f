/*
 * Stand-in for ninegridview (com.lzy.ninegrid), which Maven Central does not serve here: a grid
 * cell; the last cell of a grid with more images than cells is dimmed under the icon, or "+N".
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class NineGridViewWrapper extends ImageView {
    private int moreNum;
    private Drawable icon;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NineGridViewWrapper(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(35 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIcon(int resId) {
        icon = getContext().getDrawable(resId);
        invalidate();
    }

    void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (moreNum <= 0) return;
        canvas.drawColor(0x88000000);
        if (icon != null) {
            int w = Math.min(icon.getIntrinsicWidth(), getWidth()), h = Math.min(icon.getIntrinsicHeight(), getHeight());
            int l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
            icon.setBounds(l, t, l + w, t + h);
            icon.draw(canvas);
        } else {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText("+" + moreNum, getWidth() / 2f, y, textPaint);
        }
    }
}
