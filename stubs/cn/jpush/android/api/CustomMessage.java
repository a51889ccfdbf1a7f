/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: a
 * custom (in-app) message; the app reads nothing of it.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
