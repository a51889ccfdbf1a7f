/*
 * One student or teacher entry with id, name, avatar and an images string.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

class ClassStudentBean  {
    var id: String? = null //学生(教师)id
    var stuName: String? = null //学生(教师)名称
    var stuHeadImg: String? = null  //头像
    var imgs: String? = null//图片
}
