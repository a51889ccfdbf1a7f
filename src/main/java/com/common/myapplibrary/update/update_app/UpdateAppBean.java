package com.common.myapplibrary.update.update_app;

import com.google.gson.annotations.SerializedName;

/**
 * 版本检查的结果。JSON 键：isUpdate（"Yes" 为有新版本）、newVersion、apkFileUrl、targetSize、
 * updateLog、isConstraint（强制更新）、newMd5。
 */
public class UpdateAppBean {
    @SerializedName("isUpdate")
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String targetSize;
    private String updateLog;
    @SerializedName("isConstraint")
    private boolean constraint;
    private String newMd5;
    // 服务器返回的原文
    private transient String originRes;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setOriginRes(String originRes) {
        this.originRes = originRes;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public UpdateAppBean setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
        return this;
    }
}
