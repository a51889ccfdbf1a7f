/*
 * Filter tree for the campus square: one main campus, its sub-campuses, and each sub-campus's
 * classes as nested entries.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

/**
 * 描述：校园广场筛选实体
 */
class CampusSquareScreenBean {

    var mainCampusId: String? = null
    var mainCampusName: String? = null

    var subCampusList: List<DataBean>? = null


    inner class DataBean {

        var id: String? = null
        var name: String? = null

        /**
         * Uses the same DataBean type, so entries can nest to any depth.
         */
        var classList: List<DataBean>? = null
    }
}
