/*
 * Generic page of results holding a total count, a last-page flag and an item list.
 */
package com.zennedor.kingdomeducationstaff.entity

class PageBean<T> {
    var total = 0
    var isLastPage = false //是否是最后一页
    var list: List<T>? = null
}
