/*
 * One class's painting entry on the platform: student works, class score and election reason.
 */
package com.zennedor.kingdomeducationstaff.entity.schoolmaster

class PlatformPaintingInfoBean {

    var id: String? = null
    var className: String? = null
    var stuWorksList: List<StudentWorkBean>? = null
    /**
     * Held as a String, so the greater-than-zero check needs parsing first.
     */
    var classScore: String? = null //大于0代表已选概念 为0代表未选
    var electReason: String? = null

    inner class StudentWorkBean  {
        var id: String? = null
        var stuName: String? = null
        var stuHeadImg: String? = null
        var imgs: String? = null
    }
}
