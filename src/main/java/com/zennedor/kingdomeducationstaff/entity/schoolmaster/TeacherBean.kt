/*
 * Plain data for one teacher: id, name, avatar image and title.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

class TeacherBean {
    var id: String? = null
    var name: String? = null
    var headImg: String? = null
    var techName: String? = null //职称
}
