/*
 * Backs a three-column picker grid of video paths or URLs whose list always ends with a
 * placeholder string that is drawn as the add button. The constructor seeds that placeholder and
 * waits for the RecyclerView's first measured pre-draw to size the cells, then redraws. Tapping
 * the placeholder opens a single-video selector whose results are inserted just before the
 * placeholder, and tapping a delete button notifies the listener and removes that entry. The
 * getters return the real entries, split into remote and local ones, without the placeholder.
 */
package com.zennedor.kingdomeducationstaff.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.zennedor.kingdomeducationstaff.R;
import com.common.myapplibrary.adapter.CommonRecyclerAdapter;
import com.common.myapplibrary.adapter.CommonRecyclerHolder;
import com.common.myapplibrary.selectimage.SelectPicUtils;
import com.common.myapplibrary.utils.DisplayUtil;
import com.common.myapplibrary.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频
 */
public class SelectedVideoAdapter extends CommonRecyclerAdapter<String> {
    //格子宽度
    private int gridWidth = 0;
    //格子高度
    private int gridHeight = 0;
    //总宽度
    private int totalWidth = 0;
    //格子间隔
    private int gridSpacing = 0;
    //最大可选
    private int max = 10;

    private int uploadImg = R.drawable.upload_img_icon;

    private final String TAG = "占位图";

    //高宽比
    private float ratio = 1;

    public SelectedVideoAdapter(final Context context, RecyclerView recyclerView) {
        this(context, recyclerView, 9);
    }

    public SelectedVideoAdapter(final Context context, RecyclerView recyclerView, int max) {
        super(context,new ArrayList<String>(),R.layout.layout_item_selected_img);
        // The limit is stored one higher so it counts the placeholder; with the default of 9 the
        // list is full at 10 entries.
        this.max = max+1;

        getData().add(TAG);
        // Cell size needs the measured width, so it is computed on the first pre-draw where the
        // width is positive, after which the listener removes itself so this runs only once.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (recyclerView.getMeasuredWidth() > 0) {
                    gridSpacing = DisplayUtil.dip2px(context,gridSpacing);
                    totalWidth = recyclerView.getMeasuredWidth();
                    // Three cells share the width minus two gaps: a 1080 px width with no spacing
                    // gives 360 px cells, and a ratio of 1.5 would make them 540 px tall.
                    gridWidth = (totalWidth - gridSpacing * 2) / 3;
                    if(1==ratio){
                        gridHeight = gridWidth;
                    }else {
                        gridHeight = (int) (ratio*gridWidth);
                    }
                    notifyDataSetChanged();
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning false cancels the current draw pass, including the passes before the
                // view is measured, so the grid is drawn only after the sizes are set.
                return false;
            }
        });
    }


    public SelectedVideoAdapter(final Context context, RecyclerView recyclerView, int max, int ratioWidth,int ratioHeight) {
        this(context, recyclerView, max);
        this.setRatio(ratioWidth, ratioHeight);
    }




    @Override
    public void setData(List<String> data) {
        // The placeholder is appended to the caller's own list; a null list is passed on without
        // one.
        if(data!=null){
            data.add(TAG);
        }
        super.setData(data);
    }

    @Override
    public int getItemCount() {
        // At the limit the count drops by one so the trailing placeholder is not drawn: 9 videos
        // plus the placeholder make 10 entries but only 9 cells.
        if (max == getData().size()) {
            return max-1;
        }
        return getData().size();
    }

    @Override
    public void convert(CommonRecyclerHolder holder, String s) {
        LinearLayout layout = holder.getView(R.id.layout);


        // Both sizes stay 0 until the first measured pre-draw has run.
        layout.getLayoutParams().width = gridWidth;
        layout.getLayoutParams().height = gridHeight;

        ImageView btnDel = holder.getView(R.id.btnDel);
        if(TAG.equals(s)){
            holder.setImageResource(R.id.ivImg,uploadImg);
            btnDel.setVisibility(View.INVISIBLE);
        }else {
            // Remote entries get a snapshot query appended so the image loader receives a still
            // frame of the video; local paths are loaded as they are.
            if(s.contains("http")){
                holder.setImageByUrl(R.id.ivImg,s + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto");
            }else {
                holder.setImageByUrl(R.id.ivImg,s);
            }
            btnDel.setVisibility(View.VISIBLE);
        }

        // Only a tap on the placeholder opens the selector; a delete tap tells the listener the
        // path before the entry is removed at its position.
        holder.setOnClickListener((v, position, data) -> {
            switch (v.getId()){
                case R.id.layout:
                    if(TAG.equals(s)){
                        selectedImg();
                    }
                    break;
                case R.id.btnDel:
                    if(listener!=null){
                        listener.onDelVideo(s);
                    }
                    removeData(position);
                    break;
            }
        }, R.id.layout,R.id.btnDel);

    }

    private void selectedImg(){
        SelectPicUtils.getInstance(mContext).openSingleVideoSelector(new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(List<LocalMedia> result) {
                List<String> imgs = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    //是否压缩过
                    String imagePath;
                    if (localMedia.isCompressed()) {
                        imagePath = localMedia.getCompressPath();//压缩图
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && "image/jpeg".equals(localMedia.getMimeType())) {
                        imagePath = localMedia.getAndroidQToPath();//Android Q版本特有返回的字段
                    } else {
                        imagePath = localMedia.getRealPath();
                    }
                    imgs.add(imagePath);

                    File file = new File(imagePath);
                    // 31457280 bytes is 30 × 1024 × 1024; an oversize file ends the whole result
                    // before anything is inserted, though the listener has already been told of
                    // earlier items in the same result.
                    if (file.exists() && file.isFile()
                            &&file.length()>31457280/*字节*/){
                        ToastUtils.showToast("选择的视频超过30M，请重新选择");
                        return;
                    }

                    if(listener!=null){
                        listener.onSelectVideo(imagePath);
                    }

                }
                // Inserting at size minus one keeps the placeholder last; this relies on the
                // placeholder being the final entry.
                getData().addAll(getData().size()-1,imgs);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void perviewImg(int position,List<String> imgs){
        ImagePreview.getInstance()
                // 上下文
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 设置图片地址列表
                .setImageList(imgs)
                // 开启预览上滑关闭模式功能
                .setEnableUpDragClose(true)
                // 开启预览下滑关闭模式功能
                .setEnableDragClose(true)
                // 最后 记得 start
                .start();
    }

    public void delCache(){
        SelectPicUtils.getInstance(mContext).deleteAllCacheDirFile();
    }

    public List<String> getAllImageData(){
        List<String> imgs = new ArrayList<>();
        imgs.addAll(getData());
        // remove(Object) drops the first placeholder match, leaving only real entries.
        imgs.remove(TAG);
        return imgs;
    }

    public List<String> getHttpImageData(){
        List<String> imgs = new ArrayList<>();
        for (String img : getData()) {
            if(img.startsWith("http")){
                imgs.add(img);
            }
        }
        return imgs;
    }

    public List<String> getLocalImageData(){
        List<String> imgs = new ArrayList<>();
        for (String img : getData()) {
            // The placeholder does not start with "http", so it is skipped explicitly.
            if(!img.startsWith("http") && !TAG.equals(img)){
                imgs.add(img);
            }
        }
        return imgs;
    }

    public void setUploadImg(int uploadImg) {
        this.uploadImg = uploadImg;
    }

    public void setRatio(int ratioWidth, int ratioHeight) {
        float w = ratioWidth;
        float h = ratioHeight;
        // The ratio is height over width, so 16 by 9 gives 0.5625; it is read only in the pre-draw
        // pass, so it has to be set before the grid is first measured.
        this.ratio = h*1.0f/w;
    }

    /**
     * Public and may stay null; every use in this class checks it first.
     */
    public OnSelectVideoListener listener;

    public void setOnSelectVideoListener(OnSelectVideoListener listener) {
        this.listener = listener;
    }

    public interface OnSelectVideoListener{
        void onSelectVideo(String path);

        void onDelVideo(String path);
    }
}
