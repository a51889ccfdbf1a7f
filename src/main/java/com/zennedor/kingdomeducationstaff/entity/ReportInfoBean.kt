package com.zennedor.kingdomeducationstaff.entity

class ReportInfoBean {
    var will: String? = null
    var interRelat: String? = null
    var intePunct: String? = null
    var creativity: String? = null
    var concentration: String? = null
    var imgs: String? = null
    var content: String? = null
}
