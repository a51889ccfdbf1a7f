/*
 * Starts an app update check. Both public checkUpdata overloads call the private updataApp, which
 * builds an UpdateAppManager for the given Activity. It uses a GET request, the UpdateAppHttpUtil
 * transport and a fixed "updatePort" parameter, then hands the callback to checkNewApp. The
 * two-argument overload supplies a callback that shows the update dialog when a new version is
 * found and logs the error otherwise.
 */
package com.common.myapplibrary.update;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.myapplibrary.update.update_app.UpdateAppBean;
import com.common.myapplibrary.update.update_app.UpdateAppManager;
import com.common.myapplibrary.update.update_app.UpdateCallback;
import com.common.myapplibrary.utils.LogUtil;

import java.util.HashMap;

public class UpdataAPP {
    private static void updataApp(Context context, String url,UpdateCallback updateCallback) {
        // A null or empty url returns at once, so no callback method fires, not even onBefore.
        if (TextUtils.isEmpty(url)){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("updatePort", "teaPri");
        // The context must be an Activity, because the builder chain casts it and any other
        // Context throws ClassCastException.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity((Activity) context)
                .setPost(false)
                .setHttpManager(new UpdateAppHttpUtil(context))
                .setUpdateUrl(url)
                .setParams(params)
                .build()
                .checkNewApp(updateCallback);
    }

    /**
     * 检查更新
     */
    public static void checkUpdata(Context context,String url,UpdateCallback updateCallback) {
        updataApp(context, url, updateCallback);
    }

    /**
     * 检查更新
     */
    public static void checkUpdata(Context context, String url) {
        updataApp(context, url, new UpdateCallback() {
            @Override
            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                updateAppManager.showDialogFragment();
            }

            @Override
            protected void noNewApp(String error) {
                super.noNewApp(error);
                LogUtil.e("TAG",error);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
