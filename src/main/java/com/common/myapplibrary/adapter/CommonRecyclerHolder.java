/*
 * Wraps one RecyclerView row so callers can fill its child views by id through chained setters.
 * Each lookup goes through a per-holder cache. Images are passed to ImageLoadUtils with the
 * holder's context. Clicks are routed through a ListenerWithPosition that reports the stored list
 * position and this holder.
 */
package com.common.myapplibrary.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplibrary.R;
import com.common.myapplibrary.imageload.ImageLoadUtils;

public class CommonRecyclerHolder extends RecyclerView.ViewHolder {
    private Context context;
    //用于填充的view
    private View mConvertView;
    //用来管理子view
    private SparseArray<View> mViews;
    //用来记录当前view的位置
    private int position;

    public CommonRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * Searches the row for an id only on first request and caches the result; the unchecked cast
     * means a wrong target type fails with ClassCastException where the caller assigns it.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonRecyclerHolder setText(int textViewId, String content) {
        TextView tv = getView(textViewId);
        // Null or empty content writes "" so a reused row does not keep text from its previous
        // item.
        if (!TextUtils.isEmpty(content)) {
            tv.setText(content);
        } else {
            tv.setText("");
        }
        return this;
    }

    public CommonRecyclerHolder setImageResource(int imageViewId, int resId) {
        ImageView iv = getView(imageViewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonRecyclerHolder setImageBitmap(int imageViewId, Bitmap bm) {
        ImageView iv = getView(imageViewId);
        iv.setImageBitmap(bm);
        return this;
    }

    public CommonRecyclerHolder setImageByUrl(int imageViewId, String url) {
        ImageLoadUtils.showImageView(context, url, (ImageView) getView(imageViewId));
        return this;
    }

    public CommonRecyclerHolder setCircularImageByUrl(int imageViewId, String url){
        ImageLoadUtils.showImageViewCircle(context, R.drawable.ic_img_stub,url,(ImageView) getView(imageViewId));
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public void setListPosition(int position) {
        this.position = position;
    }

    public int getListPosition() {
        return position;
    }

    public CommonRecyclerHolder setOnClickListener(ListenerWithPosition.OnClickWithPositionListener listener, int... viewIds) {
        // The position is copied now, so setListPosition must be called before this for clicks to
        // report the current row; one listener object is shared by every given id.
        ListenerWithPosition position = new ListenerWithPosition(this.position, this);
        position.setOnClickListener(listener);

        for (int i : viewIds) {
            getView(i).setOnClickListener(position);
        }

        return this;
    }

}
