/*
 * Handles JPush callbacks, but only notification arrival and notification opening read the
 * incoming data; every other callback just passes through to the superclass. Arrival only logs the
 * notification extras. On opening, the extras JSON is parsed, its nested "msg" object is read, and
 * userType together with msgType decide which screen to start, if any. All screens are started
 * from the receiver's Context.
 */
package com.zennedor.kingdomeducationstaff.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.XzMainActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsListActivity
import com.common.myapplibrary.utils.LogUtil
import org.json.JSONObject

class MyPushReceiver : JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)

    }

    override fun onAliasOperatorResult(p0: Context?, p1: JPushMessage?) {
        super.onAliasOperatorResult(p0, p1)
    }

    override fun onMessage(p0: Context?, p1: CustomMessage?) {
        super.onMessage(p0, p1)
    }

    override fun onNotifyMessageArrived(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageArrived(p0, p1)
        // Nothing follows the empty check below, so an arriving notification only logs its extras
        // and never opens a screen.
        var json = p1?.notificationExtras
        LogUtil.v("TAG--", "json=$json")
        if (TextUtils.isEmpty(json)) return
    }

    override fun onNotifyMessageOpened(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageOpened(p0, p1)
        var json = p1?.notificationExtras
        LogUtil.v("TAG--", "json2=$json")
        // Null or empty extras stop here, before any parsing. If the extras or the nested msg are
        // not valid JSON, the JSONObject constructor throws JSONException, and nothing in this
        // method catches it.
        if (TextUtils.isEmpty(json)) return
        // The extras hold a "msg" string that is itself JSON, so it is parsed twice. An absent
        // key reads as empty and opens nothing.
        val jr  = JSONObject(json)
        val msg = jr.optString("msg", "{}")
        val jm  = JSONObject(msg)
        // optString accepts numbers or strings, so msgType 1 and "1" both give "1".
        val userType:String = jm.optString("userType")
        val msgType :String = jm.optString("msgType")
        val msgId   :String = jm.optString("msgId")

        //教师
        if(userType =="teacher"){
            // Maps a teacher's msgType to the list type passed on as the "type" extra: "1" gives
            // "1", "4" gives "2", "6" gives "3", and "7", "9" or "10" give "4". Any other msgType,
            // including an empty one, opens nothing.
            when(msgType){
                "1"->{
                    //班级通知
                    val intent = Intent(p0, NewsListActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK is required because the context is not an Activity,
                    // and Android refuses startActivity from such a context without it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("type", "1")
                    bundle.putString("title", "班级通知")
                    // The title shown by the list screen travels as an extra next to the numeric
                    // type, so each branch must set both.
                    intent.putExtras(bundle)
                    //启动页面
                    p0?.startActivity(intent)
                }
                "4"->{
                    //家长回复
                    val intent = Intent(p0, NewsListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("type", "2")
                    bundle.putString("title", "家长回复")
                    intent.putExtras(bundle)
                    //启动页面
                    p0?.startActivity(intent)
                }
                "6"->{
                    //校内通知
                    val intent = Intent(p0, NewsListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("type", "3")
                    bundle.putString("title", "校内通知")
                    intent.putExtras(bundle)
                    //启动页面
                    p0?.startActivity(intent)
                }
                "7","9","10"->{
                    //审核通知
                    LogUtil.v("TAG--", "json3=$json")
                    val intent = Intent(p0, NewsListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("type", "4")
                    bundle.putString("title", "审核通知")
                    intent.putExtras(bundle)
                    //启动页面
                    p0?.startActivity(intent)
                }
            }
        }
        else if(userType=="subPrincipal"){
            // A subPrincipal always opens XzMainActivity with no extras, whatever msgType says.
            // Any other userType falls through and opens nothing.
            val intent = Intent(p0, XzMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            //启动页面
            p0?.startActivity(intent)
        }

    }


    override fun onNotifyMessageDismiss(p0: Context?, p1: NotificationMessage?) {
        super.onNotifyMessageDismiss(p0, p1)
    }

    override fun onRegister(p0: Context?, p1: String?) {
        super.onRegister(p0, p1)
    }

    override fun onCommandResult(p0: Context?, p1: CmdMessage?) {
        super.onCommandResult(p0, p1)
    }

    override fun onConnected(p0: Context?, p1: Boolean) {
        super.onConnected(p0, p1)
    }

}
