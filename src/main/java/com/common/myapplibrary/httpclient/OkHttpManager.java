/*
 * Wraps one shared OkHttpClient that sends GET, form POST and JSON POST requests and hands each
 * outcome to an HttpCallBack on the main thread. A public execut* method first checks
 * NetworkUtils.isOpenNetwork. If the network is up, a private do*Requst method builds the request
 * with the matching *ArguBuilder and enqueues it. The response then goes through succeed or faild,
 * which post to the main-thread Handler; with no network, noNet reports instead. Every built
 * request carries the caller's headers followed by api-version, timestamp, apiSecret and token,
 * and a 401 reply on the async paths also sends a local ACTION_FLAG broadcast. The instance is a
 * lazily created singleton, so the client, its disk cache and the cacheTime setting are shared by
 * all callers.
 */
package com.common.myapplibrary.httpclient;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.common.myapplibrary.gson.GsonUtils;
import com.common.myapplibrary.utils.LogUtil;
import com.common.myapplibrary.utils.MD5Utils;
import com.common.myapplibrary.utils.NetworkUtils;
import com.common.myapplibrary.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp  get post
 * <uses-permission android:name="android.permission.INTERNET"></uses-permission>
 */
public class  OkHttpManager {
    //  秒
    private int cacheTime = 60 * 60 * 24 * 5;
    /**
     * Built once in initOkhttp and reused by every call, so the connection pool and the disk cache
     * are shared across all requests.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper so HttpCallBack methods run on the UI thread, even though OkHttp
     * delivers responses on its own worker threads.
     */
    private Handler mHandler;
    private static final String SSL = "";
    /**
     * volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile OkHttpManager okHttpManager;
    private static final String TAG = "okhttp";
    private Context context;
    /**
     * Action of the local broadcast sent when an async request gets HTTP 401; UploadMultiFile
     * sends the same action.
     */
    public static final String ACTION_FLAG = "com.scys.exit";

    /**
     * The first null test keeps later calls lock-free, and the second test inside the lock stops
     * two threads that both saw null from creating two instances. Only the context of the first
     * call is kept; later arguments are ignored.
     */
    public static OkHttpManager getInstance(Context context) {
        if (okHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkHttpManager(context);
                }
            }
        }
        return okHttpManager;
    }

    /**
     * initOkhttp takes the context as a parameter, so it does not need the field assigned first.
     * The handler only has to exist before a request is enqueued, and that cannot happen before
     * the constructor returns.
     */
    private OkHttpManager(Context context) {
        initOkhttp(context);
        this.context = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void initOkhttp(Context context) {
        // Responses are cached under the app's private files directory, capped at 20 * 1024 * 1024
        // = 20971520 bytes; past that size OkHttp evicts entries.
        Cache cache = new Cache(new File(context.getFilesDir().getAbsolutePath(), "okhttp_cache"), 20 * 1024 * 1024); //20M大小的空间来缓存
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);
        okHttpBuilder.cache(cache);
        if (!TextUtils.isEmpty(SSL)) {
            SSLSocketFactory sslSocketFactory = SetingsSSlUtil.createSSLSocketFactory(context, "");
            SetingsSSlUtil.MyX509TrustManager tm = new SetingsSSlUtil.MyX509TrustManager(context, "");
            okHttpBuilder.sslSocketFactory(sslSocketFactory, tm);
        }
        mOkHttpClient = okHttpBuilder.build();
    }

    /**
     * 设置请求头的时间
     *
     * @param cacheTime 上次请求到现在的缓存时间
     */
    public void setCacheTime(int cacheTime) {
        // Only GET requests read this value, as the max-stale allowance in dogetArguBuilder. The
        // default is 60*60*24*5 = 432000 seconds, five days. Because the manager is a singleton, a
        // change affects every later GET from any caller.
        this.cacheTime = cacheTime;
    }

    /**
     * get
     */
    private Request dogetArguBuilder(String tempurl, Map<String, String> parement, Map<String, String> headers) {
        // Each entry becomes key=encodedValue&, then the trailing & is cut. Example: {page:"1",
        // q:"a b"} gives ?page=1&q=a+b, in the map's iteration order. Keys are not encoded, a null
        // value becomes the text null, and an empty map leaves a bare ? at the end of the URL.
        if (parement != null) {
            Set<String> keys = parement.keySet();
            StringBuilder sbu = new StringBuilder();
            for (String key : keys) {
                sbu.append(key + "=" + encodeQueryValue(parement.get(key)) + "&");
            }
            String str = sbu.toString();
            if (str.lastIndexOf("&") != -1) {
                str = str.substring(0, str.lastIndexOf("&"));
            }
            tempurl = tempurl + "?" + str;
        }
        Request.Builder builder = new Request.Builder();
        // maxStale allows a cached response that has gone stale by up to cacheTime seconds to be
        // served from the disk cache.
        CacheControl cacheControl = new CacheControl
                .Builder()
                .maxStale(cacheTime, TimeUnit.SECONDS)
                .build();
        builder.cacheControl(cacheControl);
        builder.url(tempurl);
        // Caller headers go in first. addHeader appends rather than replaces, so a caller header
        // named like one of the fixed headers below is sent twice.
        if (headers != null) {
            Set<String> headeMap = headers.keySet();
            for (String key : headeMap) {
                builder.addHeader(key, headers.get(key));
            }
        }
        // One timestamp string feeds both the timestamp header and the apiSecret hash, so the two
        // match within a request.
        String timestamp = System.currentTimeMillis() + "";
        builder.addHeader("api-version", "1");//版本号
        builder.addHeader("timestamp", timestamp);//时间戳
        // apiSecret is MD5 applied twice to the same timestamp text that is sent in the timestamp
        // header.
        builder.addHeader("apiSecret", MD5Utils.MD5(MD5Utils.MD5("" + timestamp)));//apiSecret签名
        // The token is read from SharedPreferencesUtils on every build, so a token saved after
        // login is used by the next request without rebuilding the client.
        builder.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        return builder.build();
    }

    /**
     * UTF-8 is a standard charset, so the fallback to the unencoded text is not expected to run;
     * String.valueOf turns a null value into the text null before encoding.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * post
     */
    private Request dopostArguBuilder(String tempurl, Map<String, String> parement, Map<String, String> headers) {
        // FormBody encodes the field values itself, so they are added raw here, unlike the manual
        // query building in dogetArguBuilder; no cacheControl is set, unlike the GET builder.
        FormBody.Builder builder = new FormBody.Builder();
        if (parement != null) {
            for (String key : parement.keySet()) {
                builder.add(key, parement.get(key));
            }
        }
        Request.Builder builder1 = new Request.Builder();
        builder1.url(tempurl);
        builder1.post(builder.build());

        if (headers != null) {//传递自定义参数到请求头
            Set<String> headeMap = headers.keySet();
            for (String key : headeMap) {
                builder1.addHeader(key, headers.get(key));
            }
        }
        String timestamp = System.currentTimeMillis() + "";
        builder1.addHeader("api-version", "1");//版本号
        builder1.addHeader("timestamp", timestamp);//时间戳
        builder1.addHeader("apiSecret", MD5Utils.MD5(MD5Utils.MD5("" + timestamp)));//apiSecret签名
        builder1.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        return builder1.build();

    }

    /**
     * post json格式传递
     */
    private Request dopostArguBuilderjson(String tempurl, final Map<String, Object> parement, Map<String, String> headers) {
        // The whole map is serialized by GsonUtils into one JSON object; a null map still sends a
        // POST, with an empty body typed as JSON.
        RequestBody body =null;
        if (parement != null) {
            String jsondata = GsonUtils.gsonToString(parement);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsondata);
        }else {
            body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"");
        }
        Request.Builder builder1 = new Request.Builder();
        builder1.url(tempurl);
        builder1.post(body);
        if (headers != null) {//传递自定义参数到请求头
            Set<String> headeMap = headers.keySet();
            for (String key : headeMap) {
                builder1.addHeader(key, headers.get(key));
            }
        }
        String timestamp = System.currentTimeMillis() + "";
        builder1.addHeader("api-version", "1");//版本号
        builder1.addHeader("timestamp", timestamp);//时间戳
        builder1.addHeader("apiSecret", MD5Utils.MD5(MD5Utils.MD5("" + timestamp)));//apiSecret签名
        builder1.addHeader("token", (String) SharedPreferencesUtils.getParam("token", ""));
        return builder1.build();

    }

    /**
     * get
     */
    private Call doGetRequst(final String tempurl, final Map<String, String> parement, final Map<String, String> headers, final HttpCallBack back) {
        // onResponse runs on an OkHttp worker thread; only the callbacks are moved to the main
        // thread, through succeed and faild.
        Request request = dogetArguBuilder(tempurl, parement, headers);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Only 200 counts as success; other 2xx codes such as 201 or 204 fall into the
                // error branch with their code in the message.
                if(200 == response.code()) { //全局！所有接口，网络请求成功回调
                    // string() reads the whole body into memory; the body can be read only once.
                    String bodyresult = response.body().string();
                    succeed(bodyresult, back);
                }
                else if(response.code() == 401){ //全局！所有接口，登录过期
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }else { //全局！所有接口，请求错误判断
                    faild(new IOException("请求错误code="+response.code()), back);
                }
                LogUtil.e(TAG, response.code()+"====");
                // On the error branches the body was never read, so closing here releases the
                // connection.
                response.close();
            }
        });
        return call;
    }

    /**
     * post
     */
    private Call dopostRequst(String tempurl, Map<String, String> parement, Map<String, String> headers, final HttpCallBack back) {
        // Same flow as doGetRequst, but with a form-encoded POST body; status handling is the
        // same.
        Request request = dopostArguBuilder(tempurl, parement, headers);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (200 == response.code()) {
                    String result = response.body().string();
                    succeed(result, back);
                } else if(401 == response.code()){
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }else {
                    faild(new IOException("请求错误code="+response.code()), back);
                }
                LogUtil.e(TAG, response.code()+"====");
                response.close();
            }
        });
        return call;
    }

    /**
     * post json传递
     */
    private Call dopostRequstjson(String tempurl, final Map<String, Object> parement, Map<String, String> headers, final HttpCallBack back) {
        // Same flow as dopostRequst, but the body is the JSON produced by dopostArguBuilderjson.
        Request request = dopostArguBuilderjson(tempurl, parement, headers);
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if (200 == response.code()) {
                    String result = response.body().string();
                    succeed(result, back);
                }else if(401 == response.code()) {
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    faild(new IOException("请求错误code="+response.code()), back);
                }
                LogUtil.e(TAG, response.code()+"====");
                response.close();
            }
        });
        return call;

    }

    /**
     * 同步返回数据
     */
    private Response synchrReqeust(String tempurl, HashMap<String, String> parement, HashMap<String, String> headers) throws IOException {
        // Reuses the form POST builder and blocks on execute(), so it must run off the main
        // thread, where Android rejects network I/O. The caller owns the returned Response and
        // must close it, and non-200 codes are returned rather than thrown.
        Request request = dopostArguBuilder(tempurl, parement, headers);
        Response response = mOkHttpClient.newCall(request).execute();
        return response;

    }

    /**
     * 返回成功
     */
    private void succeed(final String result, final HttpCallBack back) {
        // With a null callback the request runs fire-and-forget: the result is dropped without
        // posting to the handler.
        if (back == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onSuccess(result);
            }
        });
    }

    /**
     * 返回 失败
     */
    private void faild(final IOException e, final HttpCallBack back) {
        // The IOException is posted to the main thread, the same way succeed delivers results.
        if (back == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onError(e);
            }
        });
    }

    /**
     * 网络问题
     */
    private void noNet(final HttpCallBack back) {
        // Called on the caller's thread, but it still posts, so notNet arrives asynchronously on
        // the main thread.
        if (back == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.notNet();
            }
        });
    }

    /**
     * GET请求
     */
    public void executGet(String url, Map<String, String> parement, Map<String, String> headers, HttpCallBack back) {
        // The connectivity check happens once, before the request is built; if the network drops
        // afterwards, the failure comes through onError instead of notNet.
        boolean isNet = NetworkUtils.isOpenNetwork();
        if (isNet) {
            doGetRequst(url, parement, headers, back);
        } else {
            noNet(back);
        }
    }

    /**
     * get
     */
    public void executGet(String url, Map<String, String> parement, HttpCallBack back) {
        // Convenience overload with no extra headers; the fixed headers are still added by the
        // builder.
        executGet(url, parement, null, back);
    }

    /**
     * 获取同步数据
     */
    public Response executsynchrPost(String url, HashMap<String, String> parement, HashMap<String, String> header) throws IOException {
        // Unlike the other entry points, it makes no connectivity check and takes no callback;
        // errors surface as the thrown IOException.
        return synchrReqeust(url, parement, header);
    }

    /**
     * POST请求
     */
    public void executPost(String url, Map<String, String> parement, HashMap<String, String> headers, HttpCallBack back) {
        // The headers parameter is a HashMap here, while executGet and executPostJson accept any
        // Map.
        boolean isNet = NetworkUtils.isOpenNetwork();
        if (isNet) {
            dopostRequst(url, parement, headers, back);
        } else {
            noNet(back);
        }
    }

    /**
     * post 传递json数据
     */
    public void executPostJson(String url, Map<String, Object> parement, Map<String, String> headers, HttpCallBack back) {
        // Same connectivity gate as executGet, then a JSON POST through dopostRequstjson.
        boolean isNet = NetworkUtils.isOpenNetwork();
        if (isNet) {
            dopostRequstjson(url, parement, headers, back);
        } else {
            noNet(back);
        }
    }

    /**
     * Passes null headers, which the builder skips; the fixed headers are still sent.
     */
    public void executPost(String url, Map<String, String> parement, HttpCallBack back) {
        executPost(url, parement, null, back);
    }
}
