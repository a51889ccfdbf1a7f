/*
 * Callback contract for a value of type T on success, an error message on failure, and completion.
 */
package com.common.myapplibrary.basemvp;

/**
 * 定义回调的接口
 */
public interface MvpCallback<T> {

    void onSuccess(T t);

    void onFailure(String error);

    void onComplete();
}
