/*
 * Wraps a string, a long and a JSONObject captured at construction and, when run, hands all three
 * unchanged to the static c.access$9300 call.
 */
package cn.jpush.android.f;

import org.json.JSONObject;

final class d implements Runnable {
    private String a;
    private long b;
    private JSONObject c_2;

    public d(String a, long b, JSONObject c_2) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
    }

    @Override
    public final void run() {
        c.access$9300(this.a, this.b, this.c_2);
    }
}
