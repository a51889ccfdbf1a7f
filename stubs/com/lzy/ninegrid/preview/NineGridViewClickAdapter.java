/*
 * Stand-in for ninegridview (com.lzy.ninegrid), which Maven Central does not serve here: a grid
 * adapter whose tap opens a preview of the big images at the tapped one.
 */
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        List<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) urls.add(info.bigImageUrl);
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageList(urls).start();
    }
}
