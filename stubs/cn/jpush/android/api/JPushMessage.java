/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: the
 * result of an alias or tag request; the app reads nothing of it.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
