/*
 * Abstract model whose execute delivers its result of type T through an MvpCallback.
 */
package com.common.myapplibrary.basemvp;

public abstract class BaseMvpModel<T> {

    public abstract void execute(MvpCallback<T> callback);
}
