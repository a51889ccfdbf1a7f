/*
 * Supplies a nine-grid image view whose cells are center-cropped and, on a tap, opens a
 * full-screen preview of all the images starting at the tapped index. Before launching the preview
 * it writes each image's cell size and window position, shifted up by the status bar height, onto
 * that image's ImageInfo. The status bar height is looked up once, when the adapter is built, and
 * reused for every tap.
 */
package com.zennedor.kingdomeducationstaff.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.zennedor.kingdomeducationstaff.R;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.lzy.ninegrid.NineGridViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class MyNineGridViewClickAdapter extends NineGridViewAdapter {

    private List<String> imgs = new ArrayList<>();

    private int statusHeight;

    public MyNineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        statusHeight = getStatusHeight(context);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        imgs.clear();
        for (int i = 0; i < imageInfo.size(); i++) {
            ImageInfo info = imageInfo.get(i);
            // Thumbnail URLs are collected in imageInfo order, so the tapped index points at the
            // same image in the preview list.
            imgs.add(info.thumbnailUrl);
            View view = null;

            // Images past the grid's max size have no cell of their own, so they take the last
            // cell's bounds; with a max of 9 and 12 images, images 9 to 11 all use child 8.
            if (i < nineGridView.getMaxSize()) {
                view = nineGridView.getChildAt(i);
            } else {
                view = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            //给ImageInfo设置具体大小和坐标信息
            info.imageViewWidth = view.getWidth();
            info.imageViewHeight = view.getHeight();
            int[] points = new int[2];
            view.getLocationInWindow(points);
            info.imageViewX = points[0];
            // The Y is window-relative minus the status bar, so a cell at 300 px with a 72 px bar
            // is stored as 228.
            info.imageViewY = points[1] - statusHeight;
        }

        ImagePreview.getInstance()
                // 上下文
                .setContext(context)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)
                // 设置图片地址列表
                .setImageList(imgs)
                // 开启预览上滑关闭模式功能
                .setEnableUpDragClose(true)
                // 开启预览下滑关闭模式功能
                .setEnableDragClose(true)
                // 最后 记得 start
                .start();
    }

    @Override
    protected ImageView generateImageView(Context context) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setIcon(R.drawable.icon_more);
        return imageView;
    }


    /**
     * Reads the internal status_bar_height resource id by reflection and converts it to pixels;
     * any exception is logged and -1 is returned, which makes each stored Y one pixel larger than
     * the window position.
     */
    public int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
