/*
 * Shows a toast through the com.hjq.toast library, using the context from BaseApplication.
 */
package com.common.myapplibrary.utils;

import android.app.Application;
import android.content.Context;

import com.common.myapplibrary.BaseApplication;

public class ToastUtils {
    public static void showToast(String msg){
        Context context = BaseApplication.getContext();
        // The library is initialised on every call; if the context is not an Application, nothing
        // is shown.
        if (context instanceof Application) {
            com.hjq.toast.ToastUtils.init((Application)context);
            com.hjq.toast.ToastUtils.show(msg);
        }
    }
    public static void showToast(int msgId){
        String message=BaseApplication.getContext().getString(msgId);
        showToast(message);
    }

}
