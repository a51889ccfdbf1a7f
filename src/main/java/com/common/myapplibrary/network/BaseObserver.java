/*
 * Turns each HttpResult from an RxJava request into one of two callbacks, with stream errors also
 * routed to onFailure using a message from RxExceptionUtil.
 */
package com.common.myapplibrary.network;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    public abstract void onSuccess(T data);
    public abstract void onFailure(Throwable e, String errorMsg);
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResult<T> response) {

        // Compared as a string, so a null state also counts as failure, and the throwable passed
        // on is null.
        if (!"200".equals(response.getState())) {
            onFailure(null, response.getMsg());
        } else {
            onSuccess(response.getData());

        }
    }


    @Override
    public void onError(Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {

    }
}
