/*
 * Holds one text value returned by the server, which the web page screen loads as HTML.
 */
package com.zennedor.kingdomeducation.entity

class CodeValueBean {
    var codeValue: String? = null
}
