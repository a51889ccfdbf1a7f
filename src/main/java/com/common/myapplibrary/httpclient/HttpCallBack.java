/*
 * A request callback with three outcomes: a parsed result, a failure, or no network.
 */
package com.common.myapplibrary.httpclient;

/**
 * OkHttpManager 的请求回调，都在主线程调用
 */
public interface HttpCallBack<T> {

    void onSuccess(T t);

    void onError(Exception e);

    /**
     * 没有网络，请求未发出
     */
    void notNet();
}
