/*
 * Supplies one process-wide HttpService by filling in BaseHttpManager's configuration hooks: base
 * URL, header map, login-status codes and actions, log interceptor and single-login flag.
 * getApiServer builds the service lazily on first call and returns the same instance afterward.
 */
package com.zennedor.kingdomeducationstaff.http;

import android.text.TextUtils;

import com.zennedor.kingdomeducationstaff.MyApplication;
import com.common.myapplibrary.network.BaseHttpManager;
import com.common.myapplibrary.utils.MD5Utils;
import com.common.myapplibrary.utils.SharedPreferencesUtils;

import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitUtils extends BaseHttpManager {

    /**
     * volatile makes a thread that sees a non-null reference also see the fully built service
     * under the double-checked locking below.
     */
    private static volatile HttpService httpService;

    private RetrofitUtils() {
        super(MyApplication.getContext());
    }

    public static HttpService getApiServer() {
        if (httpService == null) {
            synchronized (RetrofitUtils.class) {
                if (httpService == null) {
                    // The second null check under the lock stops two threads that both passed the
                    // first check from each building a service.
                    httpService = new RetrofitUtils().getRetrofit();
                }
            }
        }
        return httpService;
    }

    @Override
    protected String getBaseUrl() {
        // 系统属性 api.host 可替换服务器地址
        return System.getProperty("api.host", HttpUrls.API_HOST);
    }

    public HttpService getRetrofit() {
        // retrofit is inherited from BaseHttpManager; create returns an implementation of the
        // HttpService interface.
        return retrofit.create(HttpService.class);
    }

    @Override
    protected HashMap<String, String> headers() {
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        HashMap<String, String> headersMap = new HashMap<>();
        // With no stored token, the token header is left out.
        if (!TextUtils.isEmpty(token)) {
            headersMap.put("token", token);
        }
        headersMap.put("api-version", "1");
        long timestamp = System.currentTimeMillis();
        String rand = Math.random() + "";
        // apiSecret is MD5 applied twice to timestamp + "ccys" + rand; e.g. timestamp 1000 and
        // rand "0.5" give MD5(MD5("1000ccys0.5")), and the same timestamp and rand are sent as
        // their own headers.
        headersMap.put("apiSecret", MD5Utils.MD5(MD5Utils.MD5(timestamp + "ccys" + rand)));
        headersMap.put("timestamp", timestamp + "");
        headersMap.put("rand", rand);
        return headersMap;
    }

    @Override
    protected HashMap<String, String> params() {
        return null;
    }

    @Override
    protected int unLoginCode() {
        return 0;
    }

    @Override
    protected String unLoginAction() {
        return null;
    }

    @Override
    protected int otherDevicesLoginCode() {
        // 401 is the code reported as a login from another device.
        return 401;
    }

    @Override
    protected String otherDevicesLoginAction() {
        return context.getPackageName();
    }

    @Override
    protected int accountFrozenCode() {
        return 0;
    }

    @Override
    protected String accountFrozenAction() {
        return null;
    }

    @Override
    protected Interceptor getLogInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logInterceptor;
    }

    @Override
    protected boolean isSingleLogin() {
        return true;//单点登录
    }

    @Override
    protected String sslName() {
        return null;
    }
}
