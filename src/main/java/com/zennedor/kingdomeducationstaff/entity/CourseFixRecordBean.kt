/*
 * Holds one course fix record summary; every field is a nullable string.
 */
package com.zennedor.kingdomeducationstaff.entity

class CourseFixRecordBean {
    var id: String? = null
    var ctName: String? = null
    var cwName: String? = null
    var imgs: String? = null
    var cwctInfo: String? = null
    var createTime: String? = null

}
