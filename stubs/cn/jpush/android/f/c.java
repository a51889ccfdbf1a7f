/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: the
 * obfuscated class whose accessor the decompiled d.java (src/main/java) runs. Its report, a type
 * with a time and a JSON body, goes to the log, as there is no server.
 */
package cn.jpush.android.f;

import android.util.Log;

import org.json.JSONObject;

final class c {
    private c() {
    }

    static void access$9300(String type, long time, JSONObject content) {
        Log.d("JPush", type + " " + time + " " + content);
    }
}
