/*
 * One student work: ids of student, class, course and school, names, images or video, teacher
 * comments, the five rating fields as strings, and the replies under it. The nested reply type is
 * Serializable too, because Java serialization throws on any non-serializable object reached
 * through the list.
 */
package com.zennedor.kingdomeducationstaff.entity

import java.io.Serializable

/**
 * Serializable: it is passed to the upload screen in a Bundle.
 */
class WorksBean : Serializable {
    var id: String? = null
    var stuId: String? = null
    var classId: String? = null
    var ctId: String? = null
    var schId: String? = null
    var cwName: String? = null
    var ctName: String? = null
    var teacherName: String? = null
    var createTime: String? = null
    var imgs: String? = null
    var video: String? = null
    var teacherComments: String? = null
    var will: String? = null
    var interRelat: String? = null
    var intePunct: String? = null
    var creativity: String? = null
    var concentration: String? = null
    var evaluateId: String? = null
    var replyDetailList: MutableList<ReplyDetailList>? = null

    class ReplyDetailList : Serializable {
        var id: String? = null
        var userType: String? = null //teacher subPrincipal，其他 家长
        var userName: String? = null
        var comments: String? = null
        var imgs: String? = null
    }
}
