/*
 * Stand-in for VideoCompressor (com.vincent.videocompressor), which Maven Central does not serve
 * here: "compresses" by copying the source to the destination on a background thread, and reports
 * start, progress and the outcome on the main thread.
 */
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok;
            try (FileInputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                long total = in.getChannel().size(), done = 0;
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    float percent = total == 0 ? 100f : done * 100f / total;
                    main.post(() -> listener.onProgress(percent));
                }
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            main.post(ok ? listener::onSuccess : listener::onFail);
        }).start();
    }
}
