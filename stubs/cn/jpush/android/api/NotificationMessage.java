/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: a
 * notification; notificationExtras is the JSON string of the extras the sender attached.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
