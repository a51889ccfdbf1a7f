package com.zennedor.kingdomeducationstaff.entity

class MyBannerBean {
    var type: String? = null //video 视频，其他 图片
    var url: String? = null
}
