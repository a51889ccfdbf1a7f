/*
 * Converts a throwable from a Retrofit or RxJava request into a fixed user-facing message by
 * testing its type in order. HTTP errors are mapped further by status code.
 */
package com.common.myapplibrary.network;

import com.common.myapplibrary.utils.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

/**
 * 异常处理
 */

public class RxExceptionUtil {

    //异常处理
    public static String exceptionHandler(Throwable e){
        String msg = null;
        // UnknownHostException and SocketTimeoutException are IOException subclasses, so they must
        // be tested before the IOException branch. Otherwise they would get the generic
        // IOException message.
        if (e instanceof UnknownHostException) {
            msg = "网络或服务器不可用";

        } else if (e instanceof SocketTimeoutException) {
            msg = "请求网络超时";


        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String code = convertStatusCode(httpException);
             msg = code;

        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            msg = "数据解析错误";

        } else if (e instanceof IOException){
            msg = "服务器维护中...";

        }
        else {
            // Only throwables of an unmatched type are logged, under the tag "okhttp".
            LogUtil.v("okhttp", "请求异常信息={" + e.getMessage() + "}");
             msg = "未知错误";
        }
        return msg;
    }


    private static String convertStatusCode(HttpException httpException) {
        String msg = null;
        // A code not listed here falls to the default branch, which returns the response message
        // carried by the exception; for example, a 403 returns that reply's reason text.
        switch (httpException.code()) {
            case 400:
                msg = "无效的请求";
                break;
            case 404:
                msg = "请求接口路径错误";
                break;
            case 413:
                msg = "请求实体过大";
                break;
            case 441:
                msg = "您的账号已被冻结，请联系客服";

                break;
            case 500:
                msg = "服务器维护中...";
                break;
            case 502:
                msg = "请检查网络连接";
                break;
            case 504:
                msg = "请检查网络连接...";
                break;
            case 401:
                msg = "登录信息已过期，请重新登录";
                break;
            default:
                msg = httpException.message();
                break;
        }
        return msg;
    }
}
