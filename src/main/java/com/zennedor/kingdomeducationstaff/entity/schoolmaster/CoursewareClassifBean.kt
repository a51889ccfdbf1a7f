/*
 * Three category lists for courseware, all sharing the same id/name ClassBean shape.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

class CoursewareClassifBean  {

    var courClassifyList: List<ClassBean>? = null //课程类型
    var typeClassifyList: List<ClassBean>? = null //种类
    var generationList: List<ClassBean>? = null  //世代

    /**
     * Inner class, so creating one needs an outer CoursewareClassifBean instance.
     */
    inner class ClassBean  {
        var id: String? = null
        var name: String? = null
    }
}
