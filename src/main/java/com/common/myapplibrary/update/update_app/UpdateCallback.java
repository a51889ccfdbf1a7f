/*
 * Default callback for an update check. parseJson turns the server's response text into an
 * UpdateAppBean, and the hook methods let subclasses react to the start, the end and the outcome
 * of the check. By default, hasNewApp shows the manager's dialog, and every other hook does
 * nothing.
 */
package com.common.myapplibrary.update.update_app;

import android.text.TextUtils;

import com.common.myapplibrary.gson.GsonUtils;
import com.common.myapplibrary.network.HttpResult;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCallback {

    /**
     * Accepts two shapes: if the top level has a "data" key, Gson parses the whole text as an
     * HttpResult and its data is returned. Otherwise the fields are read flat, and missing keys
     * fall back to optString or optBoolean defaults.
     */
    protected UpdateAppBean parseJson(String json){
        // A null or empty response gives null, so callers must handle a null bean.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
               return ((HttpResult<UpdateAppBean>)GsonUtils.gsonJson(json, new TypeToken<HttpResult<UpdateAppBean>>() {}.getType())).getData();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged here. The second parse below fails the same way, so
            // the method returns a new bean with no fields set instead of null.
            e.printStackTrace();
        }
        UpdateAppBean updateAppBean = new UpdateAppBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            updateAppBean
                    .setUpdate(jsonObject.optString("isUpdate"))
                    .setOriginRes(json)
                    .setNewVersion(jsonObject.optString("newVersion"))
                    .setApkFileUrl(jsonObject.optString("apkFileUrl"))
                    .setTargetSize(jsonObject.optString("targetSize"))
                    .setUpdateLog(jsonObject.optString("updateLog"))
                    .setConstraint(jsonObject.optBoolean("isConstraint"))
                    .setNewMd5(jsonObject.optString("newMd5"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateAppBean;
    }

    protected void onBefore(){

    }

    protected void onAfter(){

    }

    protected void noNewApp(String error) {

    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }
}
