/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: the
 * receiver the SDK hands its events to. A broadcast with action
 * cn.jpush.android.intent.RECEIVE_MESSAGE becomes a notification event: the string extra "event"
 * ("arrived", "opened" or "dismissed") picks the callback, and the string extra
 * "cn.jpush.android.EXTRA" is the notification's extras JSON. The callbacks do nothing here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) return;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        String event = intent.getStringExtra("event");
        if ("arrived".equals(event)) onNotifyMessageArrived(context, message);
        else if ("opened".equals(event)) onNotifyMessageOpened(context, message);
        else if ("dismissed".equals(event)) onNotifyMessageDismiss(context, message);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
