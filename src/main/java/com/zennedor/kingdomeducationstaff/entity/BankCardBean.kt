/*
 * Holds one bank card's details as nullable strings; it is Serializable, so it can travel in a
 * Bundle.
 */
package com.zennedor.kingdomeducationstaff.entity

import java.io.Serializable

class BankCardBean : Serializable {
    var id: String? = null
    var bankName: String? = null
    var bankInfo: String? = null
    var bankAccount: String? = null
    var bankFullname: String? = null
}
