/*
 * Customer service contacts of one kind, with a list of numbers that each carry remarks.
 */
package com.zennedor.kingdomeducationstaff.entity

class CustomererviceBean {
    var type: String? = null //phone wechat qq
    var customerServiceList: MutableList<NumberBean>? = null

    class NumberBean {
        var number: String? = null
        var remarks: String? = null
    }
}
