/*
 * RecyclerView adapter for a three-column grid of picked image paths, whose last cell is an upload
 * placeholder stored in the data as the TAG string. Tapping the placeholder opens the multi-image
 * selector through SelectPicUtils, limited to the slots still free, and inserts the results before
 * the placeholder. Tapping an image opens a full-screen preview, and its delete button removes it.
 * The cell width and height are worked out once, from the RecyclerView's measured width, in a
 * pre-draw listener. Later, getAllImageData, getHttpImageData and getLocalImageData read out the
 * paths.
 */
package com.common.myapplibrary.selectimage;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.common.myapplibrary.R;
import com.common.myapplibrary.adapter.CommonRecyclerAdapter;
import com.common.myapplibrary.adapter.CommonRecyclerHolder;
import com.common.myapplibrary.adapter.ListenerWithPosition;
import com.common.myapplibrary.utils.DisplayUtil;
import com.common.myapplibrary.utils.FastDoubleClick;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedImgAdapter extends CommonRecyclerAdapter<String> {
    /**
     * A marker item rather than a path; any entry equal to this string is drawn and handled as the
     * placeholder.
     */
    private final String TAG = "占位图";

    private int gridWidth = 0;
    private int gridHeight = 0;
    private int totalWidth = 0;
    private int gridSpacing = 0;

    /**
     * Counts the placeholder as well, so it is one more than the number of images allowed.
     */
    private int max = 10;
    private int uploadImg = R.drawable.upload_img_icon;

    public SelectedImgAdapter(Context context, final RecyclerView recyclerView, int maxNum) {
        super(context, new ArrayList<String>(), R.layout.layout_item_selected_img);
        max = maxNum + 1;

        // The list starts with only the placeholder, so the first cell is the upload button.
        getData().add(TAG);

        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // Before layout the width is 0, so the listener waits for the first pass that has
                // a measured width.
                if (recyclerView.getMeasuredWidth() > 0) {

                    // gridSpacing starts at 0, so this converts 0 dp to 0 px unless the field was
                    // changed.
                    gridSpacing = DisplayUtil.dip2px(context, gridSpacing);

                    totalWidth = recyclerView.getMeasuredWidth();

                    // Three columns with two gaps; for example, 1080 px wide with spacing 0 gives
                    // cells 360 px wide.
                    gridWidth = (totalWidth - 2 * gridSpacing) / 3;

                    if (1.0f == ratio) {
                        gridHeight = gridWidth;
                    } else {
                        // For example, setRatio(4, 3) gives a ratio of 0.75, so a 360 px wide cell
                        // is 270 px tall.
                        gridHeight = (int) (ratio * gridWidth);
                    }

                    // Rebinds every cell now that the width and height are known, then removes the
                    // listener so the sizes are worked out only once.
                    notifyDataSetChanged();
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning false cancels the current draw pass; after the listener is removed,
                // later frames draw normally.
                return false;
            }
        });
    }

    public SelectedImgAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, 9);
    }

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int maxNum, int width, int height) {
        this(context, recyclerView, maxNum);
        setRatio(width, height);
    }

    @Override
    public void setData(List<String> data) {
        // The placeholder is appended to a copy of the caller's list. A null list gets no placeholder.
        if (data != null) {
            // Copying the list means the caller's list is not changed by adding the placeholder.
            data = new ArrayList<>(data);
            data.add(TAG);
        }
        super.setData(data);
    }

    @Override
    public int getItemCount() {
        // Once the list is full, the last item (the placeholder) is left out of the count and so
        // is hidden; for example, with maxNum 9, max is 10, and 9 images plus the placeholder show
        // as 9 cells.
        if (max == getData().size()) {
            return max - 1;
        }
        return getData().size();
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final String s) {
        LinearLayout view = (LinearLayout) holder.getView(R.id.layout);
        // Applies the size from the pre-draw listener; before it runs, both values are 0.
        view.getLayoutParams().width = gridWidth;
        view.getLayoutParams().height = gridHeight;

        ImageView del = (ImageView) holder.getView(R.id.btnDel);

        if (TAG.equals(s)) {
            holder.setImageResource(R.id.ivImg, uploadImg);
            del.setVisibility(View.INVISIBLE);
        } else {
            holder.setImageByUrl(R.id.ivImg, s);
            del.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(new ListenerWithPosition.OnClickWithPositionListener() {
            @Override
            public void onClick(View view, int position, Object o) {
                if (FastDoubleClick.isFastDoubleClick()) {
                    return;
                }
                int i = view.getId();
                if (i == R.id.layout) {
                    if (TAG.equals(s)) {
                        selectedImg();
                    } else {
                        // Because the placeholder is always last, an image's adapter position
                        // equals its index in getAllImageData.
                        perviewImg(position, getAllImageData());
                    }
                } else if (i == R.id.btnDel) {
                    // The placeholder's delete button is hidden, but a click on it is ignored here
                    // too.
                    if (TAG.equals(getData().get(position))) {
                        return;
                    }
                    removeData(position);
                }
            }
        }, R.id.layout, R.id.btnDel);
    }

    /**
     * 选择图片
     */
    private void selectedImg() {
        SelectPicUtils.getInstance(mContext)
                .openMultiplePictureSelector(max - getData().size(), null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        List<String> list = new ArrayList<>();
                        for (LocalMedia media : result) {
                            // Uses the compressed file if there is one, otherwise the Android Q
                            // copy path on Android 10 and later, or else the real path.
                            list.add(media.isCompressed() ?
                                    media.getCompressPath() :
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                            media.getAndroidQToPath() :
                                            media.getRealPath());
                        }

                        // Inserts at size - 1 so the new paths go before the placeholder, which
                        // stays last.
                        getData().addAll(getData().size() - 1, list);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 预览图片
     */
    private void perviewImg(int position, List<String> list) {
        ImagePreview
                .getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(list)
                .setEnableUpDragClose(true)
                .setEnableDragClose(true)
                .start();
    }

    /**
     * 清除缓存
     */
    public void delCache() {
        SelectPicUtils.getInstance(mContext).deleteAllCacheDirFile();
    }

    public List<String> getAllImageData() {
        List<String> list = new ArrayList<>();
        list.addAll(getData());
        // Removes the first entry equal to TAG, which is the placeholder.
        list.remove(TAG);
        return list;
    }

    public List<String> getHttpImageData() {
        List<String> list = new ArrayList<>();
        for (String s : getData()) {
            // The "http" prefix also matches "https" URLs.
            if (s.startsWith("http")) {
                list.add(s);
            }
        }
        return list;
    }

    public List<String> getLocalImageData() {
        List<String> list = new ArrayList<>();
        for (String s : getData()) {
            // Anything that is not a URL and not the placeholder counts as a local path.
            if (!s.startsWith("http") && !TAG.equals(s)) {
                list.add(s);
            }
        }
        return list;
    }

    public void setUploadImg(int resId) {
        this.uploadImg = resId;
    }

    /**
     * Field initializers run before any constructor body, so a ratio set by the five-argument
     * constructor is not reset by this default.
     */
    private float ratio = 1;

    public void setRatio(int width, int height) {
        // Height over width; for example, 4 by 3 gives 0.75, so the cells are shorter than they
        // are wide.
        ratio = height * 1.0f / width;
    }

}
