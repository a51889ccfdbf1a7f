/*
 * Sends multipart form uploads: plain text fields plus one or more files, each streamed as
 * application/octet-stream. The four public methods differ only in how files map to field names.
 * Each builds a MultipartBody, wraps it in a QyRequestBody that counts the bytes written, adds
 * api-version and token headers and enqueues the call. Progress, success and failure reach the
 * listeners on the main thread through the shared Handler, and a 401 reply also sends the
 * OkHttpManager.ACTION_FLAG local broadcast. Listeners are looked up only when each posted
 * runnable runs, so one set after enqueueing still gets events not yet delivered.
 */
package com.common.myapplibrary.httpclient;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.common.myapplibrary.utils.LogUtil;
import com.common.myapplibrary.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传文件
 */

public class UploadMultiFile {
    /**
     * Each instance has its own client, separate from OkHttpManager's, with no disk cache and long
     * timeouts.
     */
    private OkHttpClient okHttpClient;
    private UploadProgressLisener uploadProgressLisener;
    private OnResultLisener onResultLisener;
    private Handler handler;
    private Context context;
    /**
     * Holds the Call of the most recent upload; starting another upload on the same instance
     * overwrites it.
     */
    private Call call;

    public void setUploadProgressLisener(UploadProgressLisener uploadProgressLisener) {
        this.uploadProgressLisener = uploadProgressLisener;
    }

    public void setOnResultLisener(OnResultLisener onResultLisener) {
        this.onResultLisener = onResultLisener;
    }


    /**
     * Connect and write timeouts are 600000 ms, ten minutes each, so a slow upload of a large file
     * is not cut off; the read timeout keeps OkHttp's default.
     */
    public UploadMultiFile(Context context) {
        this.context = context;
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(600000, TimeUnit.MILLISECONDS)
                    .writeTimeout(600000, TimeUnit.MILLISECONDS).build();
            // The handler uses the main looper so every listener call lands on the UI thread.
            handler = new Handler(context.getMainLooper());

        }
    }

    /**
     * 单文件上传
     */
    public void SingleUploadFile(String url, HashMap<String, String> paramet, File file, String fileKey) {
        Log.v("map", "数据=" + paramet + "url=" + url);
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the body the multipart/form-data content type, the encoding that carries
        // named fields and file parts together.
        builder.setType(MultipartBody.FORM);
        if (paramet != null) {
            for (String key : paramet.keySet()) {
                builder.addFormDataPart(key, paramet.get(key));
            }
        }
        // Only the file's name, not its full path, is sent. The file is read when OkHttp writes
        // the body, so it must still exist then, not just when this method runs.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request.Builder request = new Request.Builder().
                url(url).
                post(new QyRequestBody(builder.build()) {
                    @Override
                    public void UploadProgress(long current, long total, boolean done) {
                        sendMessageMainThread(current, total, done);
                    }
                });
        // Only api-version and token are sent; uploads carry none of the timestamp or apiSecret
        // headers that OkHttpManager adds.
        request.addHeader("api-version", "1");
        request.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        call = okHttpClient.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Faild(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Only 200 is success. A 401 fails with the login-elsewhere error and broadcasts
                // ACTION_FLAG, as in OkHttpManager; any other code fails with the code in the
                // message.
                if(200 == response.code()) { //全局！所有接口，网络请求成功回调
                    String result = response.body().string();
                    Succeed(result);
                }
                else if(401 == response.code()) {
                    // The body is never read on this branch, so it is closed before the failure is
                    // reported.
                    response.close();
                    Faild(new IOException("账号异地登录!"));
                    Intent intent = new Intent();
                    intent.setAction(OkHttpManager.ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    response.close();
                    Faild(new IOException("请求错误code="+response.code()));
                }
            }
        });
    }

    /**
     * 文件批量上传
     */
    public void MultiUploadfile(String url, HashMap<String, String> paramet, String fileKey, List<String> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramet != null) {
            for (String key : paramet.keySet()) {
                builder.addFormDataPart(key, paramet.get(key));
            }
        }
        if (fileList != null) {
            // Every path is added under the same fileKey, giving repeated parts with one field
            // name. For example, two paths with key images give two parts named images.
            for (String imageUrl : fileList) {
                File file = new File(imageUrl);
                builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request.Builder request = new Request.Builder().
                url(url).
                post(new QyRequestBody(builder.build()) {

                    @Override
                    public void UploadProgress(long current, long total, boolean done) {
                        sendMessageMainThread(current, total, done);
                    }
                });
        request.addHeader("api-version", "1");
        request.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        call = okHttpClient.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Faild(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if(200 == response.code()) { //全局！所有接口，网络请求成功回调
                    String result = response.body().string();
                    Succeed(result);
                }
                else if(401 == response.code()) {
                    response.close();
                    Faild(new IOException("账号异地登录!"));
                    Intent intent = new Intent();
                    intent.setAction(OkHttpManager.ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    response.close();
                    Faild(new IOException("请求错误code="+response.code()));
                }
            }
        });
    }

    /**
     * 每个字段名对应一个文件上传
     */
    public void MultiFileKeyUploadFile(String url, HashMap<String, String> paramet, HashMap<String, String> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramet != null) {
            for (String key : paramet.keySet()) {
                builder.addFormDataPart(key, paramet.get(key));
            }
        }
        if (files != null) {
            // Here each map key names its own part and its value is a file path, so there is one
            // file per field name.
            for (String key : files.keySet()) {
                File file = new File(files.get(key));
                builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));

            }
        }
        Request.Builder request = new Request.Builder().url(url).
                post(new QyRequestBody(builder.build()) {
                    @Override
                    public void UploadProgress(long current, long total, boolean done) {
                        sendMessageMainThread(current, total, done);
                    }
                });
        request.addHeader("api-version", "1");
        request.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        call = okHttpClient.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Faild(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if(200 == response.code()) { //全局！所有接口，网络请求成功回调
                    String result = response.body().string();
                    Succeed(result);
                }
                else if(401 == response.code()) {
                    response.close();
                    Faild(new IOException("账号异地登录!"));
                    Intent intent = new Intent();
                    intent.setAction(OkHttpManager.ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    // This variant logs the error body text; string() reads the body and closes
                    // it, which is why no explicit close follows.
                    LogUtil.e("ERROR", response.code()+"====" +response.body().string());
                    Faild(new IOException("请求错误code="+response.code()));
                }
            }
        });
    }

    /**
     * Combines both layouts: each key maps to a list of paths, and every path becomes a part under
     * that key. For example, {a:[x,y], b:[z]} yields parts a, a, b.
     */
    public void MultiFileKeysUploadFile(String url, HashMap<String, String> paramet, HashMap<String, List<String>> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (paramet != null) {
            for (String key : paramet.keySet()) {
                builder.addFormDataPart(key, paramet.get(key));
            }
        }
        if (files != null) {
            for (String key : files.keySet()) {
                List<String> strings = files.get(key);
                for (String childkey : strings) {
                    File file = new File(childkey);
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }

            }
        }
        Request.Builder request = new Request.Builder().
                url(url).
                post(new QyRequestBody(builder.build()) {

                    @Override
                    public void UploadProgress(long current, long total, boolean done) {
                        sendMessageMainThread(current, total, done);
                    }
                });
        request.addHeader("api-version", "1");
        request.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        call = okHttpClient.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Faild(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if(200 == response.code()) { //全局！所有接口，网络请求成功回调
                    String result = response.body().string();
                    Succeed(result);
                }
                else if(401 == response.code()) {
                    response.close();
                    Faild(new IOException("账号异地登录!"));
                    Intent intent = new Intent();
                    intent.setAction(OkHttpManager.ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    response.close();
                    Faild(new IOException("请求错误code="+response.code()));
                }
            }
        });
    }

    /**
     * 进度条更新
     */
    private void sendMessageMainThread(final long current, final long total, final boolean done) {
        // Posted on each percentage increase; if no progress listener is set, the runnable does
        // nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (uploadProgressLisener != null)
                    uploadProgressLisener.UploadProgress(current, total, done);
            }
        });

    }

    /**
     * 请求成功
     */
    private void Succeed(final String reslut) {
        // The listener is checked inside the runnable, on the main thread, so it is the one
        // registered at delivery time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onResultLisener != null)
                    onResultLisener.UploadSuccess(reslut);
            }
        });


    }

    /**
     * Receives both network exceptions from onFailure and the IOExceptions built from HTTP status
     * codes.
     */
    private void Faild(final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onResultLisener != null)
                    onResultLisener.UoloadFail(e);
            }
        });
    }

    /**
     * Receives byte counts for the request body on the main thread; done is true when the counted
     * bytes equal the content length.
     */
    public interface UploadProgressLisener {
        void UploadProgress(long current, long total, boolean done);
    }

    /**
     * Outcome callbacks, delivered on the main thread; a failure carries either the network
     * exception or an IOException that names the HTTP code.
     */
    public interface OnResultLisener {
        void UploadSuccess(String result);

        void UoloadFail(IOException e);
    }

    /**
     * Decorator around another RequestBody: the type and length come from the wrapped body, and
     * writeTo inserts a counting sink so progress is reported while the bytes go out. Subclasses
     * supply UploadProgress.
     */
    public abstract class QyRequestBody extends RequestBody {
        private RequestBody requestBody;
        private BufferedSink bufferedSink;

        public QyRequestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The counting sink is wrapped in a buffer, so flush is needed to push the buffered
            // tail through it; without it the last bytes and the final progress step might never
            // be counted.
            bufferedSink = Okio.buffer(getSink(sink));
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        }

        /**
         * A new ForwardingSink is created on each writeTo, so if OkHttp writes the body again, for
         * example on a retry, the counters start from zero.
         */
        private Sink getSink(BufferedSink sink) {

            return new ForwardingSink(sink) {
                private int last = 0;
                private long current, total;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // total is fetched once, on the first write, from contentLength(); for a
                    // multipart body that covers all parts and boundaries.
                    if (total == 0)
                        total = contentLength();
                    current += byteCount;
                    // 进度按百分比计算，只在百分比增加时回调
                    int porgress = (int) (100 * current / total);
                    if (last < porgress) {
                        // done becomes true only when every expected byte has been written.
                        UploadProgress(current, total, total == current);
                        last = porgress;
                    }

                }
            };

        }

        /**
         * Called on the OkHttp writer thread; the anonymous subclasses in this class move it to
         * the main thread through sendMessageMainThread.
         */
        public abstract void UploadProgress(long current, long total, boolean done);

    }


}
