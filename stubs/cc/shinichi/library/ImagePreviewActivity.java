/*
 * Stand-in for BigImageViewPager (cc.shinichi.library), which Maven Central does not serve here:
 * the preview screen ImagePreview.start() opens. It pages the images (loaded with Glide) from the
 * given index; a vertical drag closes it where enabled.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    static final String IMAGES = "images";
    static final String INDEX = "index";
    static final String DRAG_CLOSE = "dragClose";
    static final String UP_DRAG_CLOSE = "upDragClose";

    private boolean dragClose;
    private boolean upDragClose;
    private float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra(IMAGES);
        dragClose = getIntent().getBooleanExtra(DRAG_CLOSE, false);
        upDragClose = getIntent().getBooleanExtra(UP_DRAG_CLOSE, false);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView fitted to the screen, so images cannot be zoomed
                // here, unlike the library's preview.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0), false);
        setContentView(pager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            float min = getResources().getDisplayMetrics().heightPixels / 6f;
            if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > min && (dy > 0 ? dragClose : upDragClose)) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
