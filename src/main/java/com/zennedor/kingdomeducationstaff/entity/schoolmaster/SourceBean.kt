package com.zennedor.kingdomeducationstaff.entity.schoolmaster

import java.io.Serializable

/**
 * 描述：资料文件
 * Serializable: it is passed to the detail screen in a Bundle.
 */
class SourceBean : Serializable {
    var name: String? = null
    var imgs: String? = null
    var brief: String? = null
    var downLink: String? = null //下载链接
}
