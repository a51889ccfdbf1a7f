/*
 * Holds a nullable list of play entries, each carrying one nullable playURL.
 */
package com.zennedor.kingdomeducationstaff.entity

class PlayUrlInfoBean  {
    var playInfoList: List<PlayBean>? = null
    inner class PlayBean  {
        var playURL: String? = null
    }
}
