/*
 * Data class pairing a read-only code with a reassignable isExist, both nullable.
 */
package com.zennedor.kingdomeducationstaff.entity

data class MsgcodeBean (
    val code:String?,
    var isExist:String?
)
