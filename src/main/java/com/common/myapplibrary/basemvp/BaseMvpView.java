/*
 * Declares the view operations: showing and hiding loading, showing toasts, and supplying a
 * Context.
 */
package com.common.myapplibrary.basemvp;

import android.content.Context;

public interface BaseMvpView {

    void showLoading();
    void hideLoading();
    void showToast(String message);
    Context getConetext();

}
