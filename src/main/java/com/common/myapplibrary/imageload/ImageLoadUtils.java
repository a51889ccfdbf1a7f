/*
 * Image helpers built on Glide: three display methods that load a URL into an ImageView, a gallery
 * save that downloads on a worker thread, and a check for finished activities. savePicture fetches
 * the file through Glide, copies it into the shared Pictures collection with saveToGallery and
 * copy, then reports the outcome with a toast on the main thread.
 */
package com.common.myapplibrary.imageload;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.myapplibrary.R;
import com.common.myapplibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * Glide 加载图片；url 可为 null，此时显示占位图。
 */
public class ImageLoadUtils {

    /**
     * Placeholder and error share one stub, so a null URL and a failed load look the same.
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_img_stub).error(R.drawable.ic_img_stub))
                .into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void showImageViewCircle(Context context, String url, ImageView imageView) {
        // Delegates with the library stub as both placeholder and error image.
        showImageViewCircle(context, R.drawable.ic_img_stub, url, imageView);
    }

    public static void showImageViewCircle(Context context, int placeholder, String url, ImageView imageView) {
        // circleCropTransform crops the image to a circle; the given placeholder also stands in
        // when the load fails.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 下载图片存入系统相册的 Pictures 下，名为 fileName；在后台线程进行，结果以 toast 提示。
     */
    public static void savePicture(final Context context, final String fileName, final String url) {
        // The application context keeps the worker thread and the Glide request from holding the
        // caller's Activity.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    // submit().get() blocks until Glide has the file, either from its cache or
                    // from the network, which is why this runs on its own thread.
                    File file = Glide.with(appContext).asFile().load(url).submit().get();
                    saveToGallery(appContext, file, fileName);
                    msg = "图片已保存到相册";
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "图片保存失败";
                }
                final String toast = msg;
                // The toast is posted to the main looper because this code runs on the worker
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(toast);
                    }
                });
            }
        }).start();
    }

    private static void saveToGallery(Context context, File file, String fileName) throws IOException {
        // Example: "cat.png" gives image/png; a name with no known extension falls back to
        // image/jpeg.
        String mimeType = URLConnection.guessContentTypeFromName(fileName);
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        // From Android Q, the image is written through a MediaStore row whose RELATIVE_PATH places
        // it under Pictures. Earlier versions write the file directly and then have it scanned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when no row could be created; that is turned into an IOException
            // so savePicture reports a failure.
            if (uri == null) {
                throw new IOException("相册不可用");
            }
            copy(file, resolver.openOutputStream(uri));
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File target = new File(dir, fileName);
            copy(file, new FileOutputStream(target));
            // The completion callback is null, so the save does not wait for the scan to finish.
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mimeType}, null);
        }
    }

    private static void copy(File file, OutputStream out) throws IOException {
        // The stream passed in is aliased as the resource o, so both branches of saveToGallery
        // have their stream closed here.
        try (InputStream in = new FileInputStream(file); OutputStream o = out) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                o.write(buf, 0, len);
            }
        }
    }

    /**
     * Activity 已结束或已销毁时为 true；Glide.with 不接受这样的 Activity
     */
    public static boolean isDestroy(Context context) {
        // Contexts that are not an Activity always count as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
