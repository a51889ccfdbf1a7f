/*
 * Handles a forced-logout broadcast: when a token is stored, it clears the push alias and tags and
 * the saved preferences, finishes every tracked activity, and opens the login screen with a
 * notice.
 */
package com.zennedor.kingdomeducationstaff.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zennedor.kingdomeducationstaff.activity.LoginActivity;
import com.common.myapplibrary.utils.ActivityCollector;
import com.common.myapplibrary.utils.SharedPreferencesUtils;
import com.common.myapplibrary.utils.ToastUtils;

public class OfflineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = (String) SharedPreferencesUtils.getParam("token","");
        // Clearing the preferences below removes the token, so a repeated broadcast after logout
        // does nothing.
        if (!TextUtils.isEmpty(token)){
            JPushInterface.deleteAlias(context,1001);
            JPushInterface.cleanTags(context,1000);
            SharedPreferencesUtils.ClearData();
            ActivityCollector.finishAll();
            Intent intent2 = new Intent(context,LoginActivity.class);
            // A receiver's context is not an Activity, so starting one from it needs a new task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
            ToastUtils.showToast("当前登录身份已过期，请重新登录");
        }

    }

}
