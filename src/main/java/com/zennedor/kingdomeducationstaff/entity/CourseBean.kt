/*
 * Course record that also serves as a picker row: getPickerViewText returns name, so a course
 * without a name gives a null label. Its chapters come in ctList as pairs of id and name.
 */
package com.zennedor.kingdomeducationstaff.entity

import com.contrarywind.interfaces.IPickerViewData

/**
 * The picker shows the name.
 */
class CourseBean : IPickerViewData {
    var id: String? = null
    var name: String? = null
    var imgs: String? = null
    var brief: String? = null
    var typeNames: String? = null
    var clasortName: String? = null //培训类型
    var selectedState: String? = null //1 已选
    var ctList: MutableList<ChapterBean>? = null //章节

    override fun getPickerViewText(): String? = name

    class ChapterBean {
        var id: String? = null
        var name: String? = null
    }
}
