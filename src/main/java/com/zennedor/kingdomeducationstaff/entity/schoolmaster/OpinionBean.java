/*
 * One parent opinion: its text, creation time, kind, degree and handling state, its images, and
 * the class it concerns. Kind, degree and state are numeric codes kept as strings, so compare them
 * as strings such as "2". A null or unlisted code matches none of them.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster;

import java.io.Serializable;

/**
 * 描述：家长意见
 * A Java bean: the screens use its fields right after their own null checks. Serializable: it is
 * passed to the detail screen in a Bundle.
 */
public class OpinionBean implements Serializable {
    private String id;
    private String content;
    private String createTime;
    private String operType; //1投诉 2建议 3表扬
    /**
     * No range check happens here, so a value outside 1-4, or null, passes through unchanged.
     */
    private String degree; //1-4
    private String state; //0待处理 1处理中 2已处理
    private String imgs;
    private String className;
    private String classImgs;
    /**
     * A primitive, so it is false unless set. Unlike the string codes above, it can never be null.
     */
    private boolean isGroup; //当天第一条，显示日期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassImgs() {
        return classImgs;
    }

    public void setClassImgs(String classImgs) {
        this.classImgs = classImgs;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
