/*
 * Stand-in for the JPush SDK (cn.jpush.android), which Maven Central does not serve here: the
 * service the SDK keeps its connection in; here there is none, so it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
