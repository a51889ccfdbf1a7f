/*
 * Holds one painting-contest class as parsed data: its name, images, score, like count and state,
 * and the student works shown with it.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

/**
 * 描述：赛画班级
 */
class PlatformPaintingBean {
    var id: String? = null
    var className: String? = null
    var classImgs: String? = null
    var classScore: String? = null
    var likesNum: Int? = null //点赞数
    var likesState: String? = null //1 已点赞
    var stuWorksList: List<WorksBean>? = null

    class WorksBean {
        var imgs: String? = null
    }
}
