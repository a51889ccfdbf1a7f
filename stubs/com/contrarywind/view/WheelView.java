/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which Maven Central does not serve
 * here: a column that shows its adapter's items around the current one. Dragging moves the
 * current item, a tap picks the row tapped, and the listener hears the index it settles on.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int currentItem;
    private String label;
    private float lineSpacingMultiplier = 1.6f;
    // drag distance of the running gesture; positive shows earlier items
    private float offset;
    private float downY, lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuter.setColor(0xffa8a8a8);
        paintCenter.setColor(0xff2a2a2a);
        paintDivider.setColor(0xffd5d5d5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) currentItem = Math.max(count - 1, 0);
        offset = 0;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Shown after the current item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        int count = getItemsCount();
        if (count == 0) return;
        float position = currentItem - offset / h;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = (int) Math.floor(position) - half; i <= (int) Math.ceil(position) + half; i++) {
            int index = i;
            if (cyclic) index = ((i % count) + count) % count;
            else if (i < 0 || i >= count) continue;
            float y = centerY + (i - position) * h;
            boolean center = Math.abs(i - position) < 0.5f;
            String text = textOf(index);
            if (center && label != null) text = text + label;
            // Every row is drawn flat, in one of two colours; the library's wheel bends its rows
            // as on a drum and shrinks them toward the top and bottom edges.
            canvas.drawText(text, centerX, y + baseline, center ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                if (!cyclic) {
                    offset = Math.max((currentItem - (count - 1)) * h, Math.min(currentItem * h, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Release snaps straight to the chosen row, with no fling, inertia or smooth
                // scroll as in the library's wheel, so a quick swipe moves only as far as the
                // finger travelled and the listener hears at once.
                int item = dragged ? Math.round(currentItem - offset / h)
                        : currentItem + Math.round((event.getY() - getHeight() / 2f) / h);
                settle(item, count);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(currentItem, count);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle(int item, int count) {
        item = cyclic ? ((item % count) + count) % count : Math.max(0, Math.min(count - 1, item));
        boolean changed = item != currentItem;
        setCurrentItem(item);
        if (changed && onItemSelectedListener != null) onItemSelectedListener.onItemSelected(item);
    }
}
