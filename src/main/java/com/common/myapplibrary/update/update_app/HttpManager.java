package com.common.myapplibrary.update.update_app;

import java.io.File;
import java.util.Map;

/**
 * The network side of UpdateAppManager: the version check and the apk download. Callbacks run on
 * the main thread.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /**
     * 下载 url 到 path/fileName
     */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /**
         * progress 为 0~1，total 为字节数
         */
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String msg);
    }
}
