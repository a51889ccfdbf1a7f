/*
 * Downloads one URL to a file with a single shared OkHttp client and reports back through a
 * listener. onBefore runs on the caller's thread, and every other callback is posted to the main
 * looper. The enqueued callback streams the body to disk, posts progress as it goes, and posts
 * either onResponse or onError once.
 */
package com.common.myapplibrary.httpclient;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载，回调都在主线程
 */
public class DownLoadUtils {
    /**
     * Created lazily on the first getInstance call; after that every caller shares one client and
     * one handler.
     */
    private static DownLoadUtils downLoadUtils;
    private OkHttpClient okHttpClient;
    private Handler handler;

    private DownLoadUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Every callback except onBefore is posted through this main-thread handler.
        handler = new Handler(Looper.getMainLooper());
    }

    public static DownLoadUtils getInstance() {
        if (downLoadUtils == null) {
            synchronized (DownLoadUtils.class) {
                if (downLoadUtils == null) {
                    downLoadUtils = new DownLoadUtils();
                }
            }
        }
        return downLoadUtils;
    }

    /**
     * url 下载到 dir/fileName，已有同名文件时覆盖。onProgress 的 progress 为 0~1，total 为字节数
     * （服务器未给长度时不回调进度）。
     */
    public void download(String url, final String dir, final String fileName, final OnDownloadListener listener) {
        // Runs synchronously on the calling thread, before the request is even queued.
        listener.onBefore();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response is closed without reading its body, and onError receives the
                // HTTP code.
                if (!response.isSuccessful()) {
                    response.close();
                    error(new IOException("下载失败code=" + response.code()), listener);
                    return;
                }
                File folder = new File(dir);
                // The result of mkdirs is not checked; if the folder cannot be created,
                // FileOutputStream throws, and that is reported through the catch below.
                folder.mkdirs();
                final File file = new File(folder, fileName);
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // contentLength is -1 when the length is unknown, and the total > 0 check then
                    // skips all progress reports.
                    final long total = body.contentLength();
                    long current = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        current += len;
                        // reported only when the whole percent grows
                        if (total > 0 && (int) (100 * current / total) > lastPercent) {
                            // Example: with a total of 200000 bytes, the first 8192-byte read
                            // gives 100*8192/200000 = 4 in long division, which is above -1, so
                            // progress 0.04096 is posted. There are at most 101 posts, one for
                            // each percent from 0 to 100.
                            lastPercent = (int) (100 * current / total);
                            // Each post captures its own final copy of the progress, so later
                            // reads cannot change a value that is already queued.
                            final float progress = current * 1f / total;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, total);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    error(e, listener);
                    return;
                }
                // Posted only after try-with-resources has closed the streams, so the file is
                // complete when the listener gets it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(file);
                    }
                });
            }
        });
    }

    private void error(final Exception e, final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public interface OnDownloadListener {
        void onResponse(File file);

        void onProgress(float progress, long total);

        void onError(Exception e);

        void onBefore();
    }
}
