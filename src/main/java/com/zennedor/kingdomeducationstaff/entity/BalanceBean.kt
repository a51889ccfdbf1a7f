/*
 * One balance record from the server, with every field kept as the string sent.
 */
package com.zennedor.kingdomeducationstaff.entity

class BalanceBean {
    var balance: String? = null //余额
    var state: String? = null //1 支出，其他 收入
    var money: String? = null
    var createTime: String? = null
}
