/*
 * One timetable entry: a scheduled lesson with its class, course names, teacher and place, and its
 * date and time kept as two separate strings. Every field is reached through a plain getter and
 * setter that does no checks. isGroup is a display flag rather than lesson data.
 */
package com.zennedor.kingdomeducationstaff.entity;

import java.io.Serializable;

/**
 * A Java bean: PopupCalendar calls getDate() and ClassMembersActivity isEndLastClass(). Serializable:
 * it is passed to the class members screen in a Bundle.
 */
public class TimetableBean implements Serializable {
    private String id; //排课id
    private String classId;
    private String ctId;
    private String cwName;
    private String ctName;
    private String teacherName;
    private String addrName;
    /**
     * time holds only the clock range, so sorting or grouping by day has to use date as well.
     */
    private String time; //HH:mm-HH:mm
    private String date; //yyyy-MM-dd
    private String lessonState; //1 已备课
    private String isEndLastClass; //1 已上完最后一节课
    /**
     * A primitive, so it stays false until setGroup is called. Nothing here derives it from date,
     * so whatever builds the list has to set it on each day's first entry.
     */
    private boolean isGroup; //当天第一节，显示日期

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getCwName() {
        return cwName;
    }

    public void setCwName(String cwName) {
        this.cwName = cwName;
    }

    public String getCtName() {
        return ctName;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLessonState() {
        return lessonState;
    }

    public void setLessonState(String lessonState) {
        this.lessonState = lessonState;
    }

    /**
     * Returns the raw string despite the is prefix, so test it against "1" rather than as a
     * boolean. It is null when it was never set.
     */
    public String isEndLastClass() {
        return isEndLastClass;
    }

    public void setEndLastClass(String isEndLastClass) {
        this.isEndLastClass = isEndLastClass;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }
}
