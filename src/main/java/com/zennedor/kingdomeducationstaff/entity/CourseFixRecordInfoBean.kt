/*
 * Holds the details of a course fix record together with an optional list of the steps it went
 * through. Both classes are Serializable, so a record and its steps can be put in a Bundle
 * together.
 */
package com.zennedor.kingdomeducationstaff.entity

import java.io.Serializable

class CourseFixRecordInfoBean : Serializable {
    var id: String? = null
    var imgs: String? = null
    var ctName: String? = null
    var cwName: String? = null
    var cwctInfo:String?=null
    var createTime: String? = null
    var processList: MutableList<RecordProcessBean>? = null

    /**
     * An inner class, so each step refers to its enclosing record; that record is also
     * Serializable.
     */
    inner class RecordProcessBean : Serializable {
        var id: String? = null
        var type: String? = null
        var checkState: String? = null
        var imgs: String? = null
        var textTeachRefer: String? = null
        var videoTeachRefer: String? = null
        var guidedCourseware: String? = null
        var studentWorks: String? = null
        var altState: String? = null
        var contentDesc: String? = null
        var notpassCause: String? = null
    }
}
