/*
 * Stand-in for ninegridview (com.lzy.ninegrid), which Maven Central does not serve here: up to
 * getMaxSize() images in square cells, three to a row (two for four images), loaded by the image
 * loader the app sets.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static ImageLoader imageLoader;

    /**
     * The library lets the app change this limit; in this stub it stays at 9.
     */
    private final int maxSize = 9;
    private final int gridSpacing;
    private int columnCount;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        int count = Math.min(infos.size(), maxSize);
        // The library shows a lone image larger, at its own size; in this stub one image takes one
        // ordinary cell.
        columnCount = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, infos));
            addView(imageView);
            if (imageLoader != null) imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).thumbnailUrl);
        }
        if (infos.size() > maxSize && getChildAt(maxSize - 1) instanceof NineGridViewWrapper) {
            ((NineGridViewWrapper) getChildAt(maxSize - 1)).setMoreNum(infos.size() - maxSize);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * gridSpacing) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = getChildCount() == 0 ? 0 : (getChildCount() + columnCount - 1) / columnCount;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gridSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columnCount) * (cell + gridSpacing);
            int top = getPaddingTop() + (i / columnCount) * (cell + gridSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
