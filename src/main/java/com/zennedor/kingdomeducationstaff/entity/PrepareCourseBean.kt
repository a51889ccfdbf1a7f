/*
 * One scheduled lesson to prepare: names, place, one classTime string for date and times, and two
 * string flags.
 */
package com.zennedor.kingdomeducationstaff.entity

class PrepareCourseBean {
    var id: String? = null //排课id
    var ctId: String? = null
    var cwName: String? = null
    var ctName: String? = null
    var className: String? = null
    var addrName: String? = null
    var classTime: String? = null //yyyy-MM-dd HH:mm~HH:mm
    var arrDaysState: String? = null //1 可备课
    var lessonState: String? = null //1 已备课
}
