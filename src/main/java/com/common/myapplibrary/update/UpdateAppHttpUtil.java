/*
 * Adapts the library's OkHttpManager and DownLoadUtils to the HttpManager interface, which
 * UpdateAppManager uses for its network work. asyncGet and asyncPost pass the url and params
 * through and translate the HttpCallBack results. A success body is logged and passed to
 * onResponse, an exception is reduced to its message for onError, and a no-network signal becomes
 * a fixed error text. download maps the four listener events one to one onto the FileCallback,
 * reducing exceptions to their message.
 */
package com.common.myapplibrary.update;

import android.content.Context;

import com.common.myapplibrary.httpclient.DownLoadUtils;
import com.common.myapplibrary.httpclient.HttpCallBack;
import com.common.myapplibrary.httpclient.OkHttpManager;
import com.common.myapplibrary.update.update_app.HttpManager;
import com.common.myapplibrary.utils.LogUtil;

import java.io.File;
import java.util.Map;

public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Kept only so each request can fetch the OkHttpManager instance for this context.
     */
    private Context context;
    private static final String TAG = "okhttp";

    public UpdateAppHttpUtil(Context context) {
        this.context = context;
    }


    @Override
    public void asyncGet(String url,Map<String, String> params, final Callback callBack) {

        OkHttpManager.getInstance(context).executGet(url, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogUtil.v(TAG, res + "===");
                callBack.onResponse(res);
            }

            @Override
            public void onError(Exception e) {
                // Only the message reaches the caller, and Exception.getMessage() can be null, so
                // onError may receive null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void notNet() {
                // No exception exists in this case, so the caller only gets this fixed text and
                // can't tell it from a server error except by the message.
                callBack.onError("网络异常");
            }
        });

    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {

        OkHttpManager.getInstance(context).executPost(url, params, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                LogUtil.v(TAG, res + "===");
                callBack.onResponse(res);
            }

            @Override
            public void onError(Exception e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void notNet() {
                callBack.onError("网络异常");
            }
        });

    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {

        // The download runs through the shared DownLoadUtils instance, and path and fileName are
        // passed on unchanged.
        DownLoadUtils.getInstance().download(url, path, fileName, new DownLoadUtils.OnDownloadListener() {
            @Override
            public void onResponse(File file) {
                callback.onResponse(file);
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onBefore() {
                callback.onBefore();
            }
        });

    }


}
