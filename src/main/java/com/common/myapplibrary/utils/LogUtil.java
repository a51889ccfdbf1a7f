/*
 * Debug-only logging over android.util.Log, gated by one shared static flag that setDebugMode
 * changes. The e, v and w methods split long messages into chunks sized from the tag length, and
 * the network helpers build their text and send it through v under tag NET_WORK.
 */
package com.common.myapplibrary.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    /**
     * Starts true, so everything logs until setDebugMode(false) is called.
     */
    private static boolean isDebug = true;

    public static void setDebugMode(boolean debugMode){
        isDebug = debugMode;
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    /**
     * Empty or null headers and parameters are left out; the url line is always written.
     */
    public static void sendLog(String url, String Headers, String parameterM){
        if (isDebug){
            StringBuffer sbLog = new StringBuffer();
            sbLog.append("请求地址："+"="+url+"\n");
            if(!TextUtils.isEmpty(Headers)){
                sbLog.append("请求头："+"="+Headers+"\n");
            }
            if(!TextUtils.isEmpty(parameterM)) {
                sbLog.append("请求参数："+"="+parameterM+"\n");
            }

            LogUtil.v("NET_WORK", sbLog.toString());
        }
    }

    /**
     * Success and error bodies are logged as separate v calls, each only when non-empty.
     */
    public static void sendContentLog(String url, String succeed, String errorLog){
        if (isDebug){
            if(!TextUtils.isEmpty(succeed))
                LogUtil.v("NET_WORK", "服务器成功返回="+succeed+"\n");
            if(!TextUtils.isEmpty(errorLog))
                LogUtil.v("NET_WORK", "服务器错误返回="+errorLog+"\n");
        }
    }

    public static void e(String tag,String msg){
        if(isDebug){
            // Output is split into chunks of 2001 minus the tag length. For example, tag
            // "NET_WORK" (8 chars) gives 1993 chars per line, so a 4000-char message logs as 1993
            // + 1993 + 14. In debug mode tag must not be null; a null msg logs as "null".
            msg = String.valueOf(msg);
            int maxLogSize = 2001 - tag.length();
            while(msg.length()>maxLogSize){
                String substring = msg.substring(0, maxLogSize);
                Log.e(tag,substring);
                msg = msg.substring(maxLogSize);
            }
            Log.e(tag,msg);
        }
    }

    public static void v(String tag,String msg){
        if(isDebug){
            // Same chunking as e, but msg is not passed through String.valueOf, so both tag and
            // msg must be non-null in debug mode.
            int maxLogSize = 2001 - tag.length();
            while(msg.length()>maxLogSize){
                String substring = msg.substring(0, maxLogSize);
                Log.v(tag,substring);
                msg = msg.substring(maxLogSize);
            }
            Log.v(tag,msg);
        }
    }

    public static void w(String tag,String msg){
        if(isDebug){
            int maxLogSize = 2001 - tag.length();
            while(msg.length()>maxLogSize){
                String substring = msg.substring(0, maxLogSize);
                Log.w(tag,substring);
                msg = msg.substring(maxLogSize);
            }
            Log.w(tag,msg);
        }
    }


}
