/*
 * Compresses a list of local image paths with Luban from the picture selector library into the
 * app's external Pictures directory, then reports the output paths. getInstance has to be called
 * first, because it stores the application context that both Luban and getFilePath use. Each path
 * is wrapped in a LocalMedia, files under the 100 threshold are left uncompressed, and empty or
 * GIF paths are filtered out. The caller's listener runs only after as many results as inputs have
 * been gathered; on an error the listener is not called and a toast is shown instead.
 */
package com.common.myapplibrary.selectimage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.myapplibrary.utils.LogUtil;
import com.common.myapplibrary.utils.ToastUtils;
import com.luck.picture.lib.compress.CompressionPredicate;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressImgUtils {
    public static CompressImgUtils compressImgUtils;
    private static Context context;

    private CompressImgUtils() {
    }

    public static CompressImgUtils getInstance(Context c) {
        context = c.getApplicationContext();
        if (compressImgUtils == null) {
            compressImgUtils = new CompressImgUtils();
        }
        return compressImgUtils;
    }

    public void compressImg(final List<String> uriList, final CompressListener listener) {
        final List<String> comppaths = new ArrayList<>();
        // launch() works on LocalMedia: each path goes in as one.
        final List<LocalMedia> medias = new ArrayList<>();
        for (String path : uriList) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            medias.add(media);
        }
        // Luban runs the compression and reports back through the OnCompressListener set below;
        // compressImg itself returns at once.
        Luban.with(context)
                .loadMediaData(medias)                           // 传人图片路径
                .ignoreBy(100)                                  // 不压缩的阈值
                .setTargetDir(getFilePath())                        // 存储路径
                .filter(new CompressionPredicate() {             // 设置过滤
                    @Override
                    public boolean apply(String path) {
                        //path为空或gif时不压缩
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() { //设置回调
            // 开始执行压缩
            @Override
            public void onStart() {

            }

            // 压缩成功
            @Override
            public void onSuccess(List<LocalMedia> fileList) {
                // An empty result list ends here, without calling the listener.
                if (fileList.isEmpty()) {
                    return;
                }
                for (LocalMedia media : fileList) {
                    LogUtil.e("TAG-path", media.getCompressPath());
                    // On Android 10 and later the Android Q copy path is used instead of the
                    // compress path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        comppaths.add(media.getAndroidQToPath());
                    } else {
                        comppaths.add(media.getCompressPath());
                    }
                }
                // comppaths is created once per compressImg call, so for example with 3 inputs the
                // listener receives the list once it holds 3 paths, together with the output
                // directory.
                if (comppaths.size() == uriList.size()) {
                    listener.onSuccess(comppaths, getFilePath());
                }
            }

            // 压缩异常
            @Override
            public void onError(Throwable e) {
                // A compression failure only shows a toast; the caller's listener never hears of
                // it.
                ToastUtils.showToast("压缩出错了");
            }
        }).launch();
    }

    private static String getFilePath() {
        // The app-specific external Pictures directory; mkdir creates only the last folder level
        // if it is missing.
        String dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
        }
        return dir;
    }

    public interface CompressListener {
        /**
         * compPaths holds one output path per image, and compPath is the directory they were
         * written to.
         */
        void onSuccess(List<String> compPaths, String compPath);
    }
}
