/*
 * Checks connectivity through the ConnectivityManager of BaseApplication's context. The instance
 * method isConnected and the static isOpenNetwork give the same answer, and getInstance creates
 * its one instance on first call.
 */
package com.common.myapplibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.myapplibrary.BaseApplication;

/**
 * Network state through BaseApplication's context.
 */
public class NetworkUtils {
    private static NetworkUtils instance;

    public static NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /**
     * 当前是否有可用的网络连接
     */
    public boolean isConnected() {
        return isOpenNetwork();
    }

    public static boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
