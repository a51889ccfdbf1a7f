/*
 * One training category with its id, name and comma-separated subcategories.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

/**
 * 描述：培训分类
 */
class TrainingClassifBean {
    var id: String? = null
    var name: String? = null
    var secondary: String? = null //二级分类，逗号分隔
}
