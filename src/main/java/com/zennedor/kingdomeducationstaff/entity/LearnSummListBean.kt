/*
 * One learning summary entry: author head image and nickname, creation time, text and images.
 */
package com.zennedor.kingdomeducationstaff.entity

class LearnSummListBean {
    var headImg: String? = null
    var nickname: String? = null
    var createTime: String? = null
    var summarize: String? = null
    var imgs: String? = null
}
