/*
 * Shows a swipeable preview of the ImageInfo list passed in the intent, with one
 * ImagePreviewFragment per item, opened at CURRENT_ITEM. The title shows the one-based position
 * out of the total. The download button is hidden for video URLs and for items with a non-empty
 * tag; otherwise it saves the current page's bigImageUrl. initData and addListener use titleBar
 * and btnDownload, which initView looks up, so they rely on initView running first.
 */
package com.zennedor.kingdomeducationstaff.preview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zennedor.kingdomeducationstaff.R;
import com.zennedor.kingdomeducationstaff.utils.Urlutils;
import com.common.myapplibrary.BaseActivity;
import com.common.myapplibrary.BaseTitleBar;
import com.common.myapplibrary.adapter.CommonViewPagerAdapter;
import com.common.myapplibrary.imageload.ImageLoadUtils;
import com.common.myapplibrary.utils.FileUtils;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private BaseTitleBar titleBar;
    private ImageButton btnDownload;

    private int currentItem;
    private List<ImageInfo> imageInfo;

    /**
     * Holds the bigImageUrl of the page on screen; the download click ignores it while empty.
     */
    private String url = "";

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        titleBar = findViewById(R.id.titleBar);
        btnDownload = findViewById(R.id.btnDownload);

        Intent intent = getIntent();
        String form = intent.getExtras().getString("form","");
        // Only the form extra "kejian" forces landscape, and the orientation is requested only
        // when it is not landscape already.
        if ("kejian".equals(form)){
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        // Each item becomes its own fragment, which receives its ImageInfo under the "data" key.
        imageInfo = (List<ImageInfo>) intent.getSerializableExtra(IMAGE_INFO);
        currentItem = intent.getIntExtra(CURRENT_ITEM, 0);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < imageInfo.size(); i++) {
            ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", imageInfo.get(i));
            imagePreviewFragment.setArguments(bundle);
            fragments.add(imagePreviewFragment);
        }
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);
        // The listener is added after this call, so the start page does not trigger
        // onPageSelected; the title and button are set for it further down instead.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // position is zero-based, so the third of five items shows 3 and 5 through the
                // R.string.select format.
                titleBar.setTitle(String.format(ImagePreviewActivity.this.getString(R.string.select), currentItem + 1, imageInfo.size()));
                url = imageInfo.get(position).bigImageUrl;
                if (Urlutils.INSTANCE.isVideo(url)){
                    btnDownload.setVisibility(View.INVISIBLE);
                }else {
                    btnDownload.setVisibility(View.VISIBLE);
                }
                // This check runs after the video check, so a non-empty tag hides the button even
                // for a non-video URL.
                if (!TextUtils.isEmpty(imageInfo.get(position).getTag())){
                    btnDownload.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Sets the start page's title, URL and button visibility the same way onPageSelected does
        // for later pages.
        titleBar.setTitle(String.format(getString(R.string.select), currentItem + 1, imageInfo.size()));
        if (imageInfo!=null&&imageInfo.size()>0){
            url = imageInfo.get(currentItem).bigImageUrl;
            if (Urlutils.INSTANCE.isVideo(url)){
                btnDownload.setVisibility(View.INVISIBLE);
            }else {
                btnDownload.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(imageInfo.get(currentItem).getTag())){
                btnDownload.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void initData() {
        setImmerseLayout(titleBar.layout_title, false);
    }

    @Override
    protected void addListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The file name comes from the URL's last segment with its suffix; the loading
                // indicator is shown while savePicture is called.
                startLoading();
                ImageLoadUtils.savePicture(ImagePreviewActivity.this, FileUtils.getNameWithSuffix(url), url);
                stopLoading();
            }
        });
    }

    @Override
    protected int findViewByLayout() {
        return R.layout.activity_preview;
    }


}
