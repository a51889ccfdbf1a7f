/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: a push
 * service that reaches no server. It keeps what the app sets (init, debug mode, alias, tags) in
 * its static fields; the sequence numbers only name a request, as the app passes them.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    static boolean debugMode;
    static boolean inited;
    static String alias;
    static final Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
    }
}
