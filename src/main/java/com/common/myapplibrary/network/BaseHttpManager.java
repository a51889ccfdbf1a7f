package com.common.myapplibrary.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.myapplibrary.httpclient.SetingsSSlUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (Gson, RxJava3) built in the constructor from the subclass's settings. Every request
 * gets headers() and params(); a response whose HTTP code is one of the codes the subclass names
 * is broadcast, within this app's package, with the matching action (a code of 0 or a null action
 * turns that broadcast off).
 */
public abstract class BaseHttpManager {
    protected Context context;
    protected Retrofit retrofit;

    public BaseHttpManager(Context context) {
        // Set first: the subclass's settings may read it while the client is built.
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(addHeadersAndParams(chain.request()));
                        sendCodeBroadcast(response.code());
                        return response;
                    }
                });
        Interceptor logInterceptor = getLogInterceptor();
        if (logInterceptor != null) {
            builder.addInterceptor(logInterceptor);
        }
        String sslName = sslName();
        if (!TextUtils.isEmpty(sslName)) {
            builder.sslSocketFactory(SetingsSSlUtil.createSSLSocketFactory(context, sslName),
                    new SetingsSSlUtil.MyX509TrustManager(context, sslName));
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    private Request addHeadersAndParams(Request request) {
        Request.Builder builder = request.newBuilder();
        HashMap<String, String> headers = headers();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        HashMap<String, String> params = params();
        if (params != null) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(url.build());
        }
        return builder.build();
    }

    /**
     * A package-scoped broadcast: it reaches receivers registered in the manifest or in code for
     * the action, in this app only.
     */
    private void sendCodeBroadcast(int code) {
        String action = null;
        if (code == unLoginCode()) {
            action = unLoginAction();
        } else if (isSingleLogin() && code == otherDevicesLoginCode()) {
            action = otherDevicesLoginAction();
        } else if (code == accountFrozenCode()) {
            action = accountFrozenAction();
        }
        if (!TextUtils.isEmpty(action)) {
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }

    protected abstract String getBaseUrl();

    /**
     * 每次请求都会重新读取
     */
    protected abstract HashMap<String, String> headers();

    /**
     * 每次请求都附加的查询参数，null 为没有
     */
    protected abstract HashMap<String, String> params();

    protected abstract int unLoginCode();

    protected abstract String unLoginAction();

    protected abstract int otherDevicesLoginCode();

    protected abstract String otherDevicesLoginAction();

    protected abstract int accountFrozenCode();

    protected abstract String accountFrozenAction();

    protected abstract Interceptor getLogInterceptor();

    /**
     * 单点登录：只有为 true 时 otherDevicesLoginCode 才会广播
     */
    protected abstract boolean isSingleLogin();

    /**
     * assets 中的证书文件名，null 为使用系统证书
     */
    protected abstract String sslName();
}
