package com.zennedor.kingdomeducationstaff.entity.schoolmaster

import java.io.Serializable

/**
 * Serializable holds only because every field is a String; a non-serializable field type would
 * break it.
 */
class HotlineListBean : Serializable {
    var id: String? = null //id
    var createTime: String? = null //创建时间
    var content: String? = null //内容
    var imgs: String? = null  //图片
    /**
     * Codes arrive as strings; compare with "1", "2", "3".
     */
    var state: String? = null  //状态  1未设校长 2未回复 3已回复
    var principalName: String? = null  //校长姓名
    var backTime: String? = null  //回复时间
    var backContent: String? = null  //回复内容
    var backImgs: String? = null  //回复图片上传
    var degree: String? = null  //是否星级提问：0-否，1是
    var exhibitType: String? = null  //是否投放大屏
    var operType: String? = null  //是否提问中按进程排序 1未设置回复，2已处理，3权限暂无
    var processTime: String? = null
    var processImgs: String? = null
    var processResult: String? = null  //处理结果
}
