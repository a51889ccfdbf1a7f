/*
 * Application subclass that stores the application context in a static field when onCreate runs,
 * then sets MultiStatePage's global defaults: an 800 ms fade, the error and empty icons, and the
 * empty, loading and error messages read from string resources.
 */
package com.common.myapplibrary;

import android.app.Application;
import android.content.Context;

import com.zy.multistatepage.MultiStateConfig;
import com.zy.multistatepage.MultiStatePage;

public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before initMultiState, which reads its strings through this field;
        // getContext returns null until this line has run.
        context = getApplicationContext();
        initMultiState();
    }

    public static Context getContext() {
        return context;
    }

    private void initMultiState() {
        MultiStatePage.config(new MultiStateConfig.Builder()
                //自定义各个项目中的替换图
                .alphaDuration(800)//动画时长这里设置的是800毫秒
                .errorIcon(R.mipmap.state_error)//配置错误状态图
                .emptyIcon(R.mipmap.state_empty)//配置空数据状态图
                .emptyMsg(context.getString(R.string.emptyMsg))//配置空数据状态图提示语
                .loadingMsg(context.getString(R.string.loadingMsg))//配置加载中提示语
                .errorMsg(context.getString(R.string.errorMsg))//配置错误提示语
                .build());
    }
}
