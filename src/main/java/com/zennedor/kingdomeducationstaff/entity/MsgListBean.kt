/*
 * Holds one message with its audience, review result and read status. checkState is the only
 * numeric field; all other fields are strings.
 */
package com.zennedor.kingdomeducationstaff.entity

class MsgListBean {
    var checkState: Int? = null
    var classIds: String? = null
    var notpassCause: String? = null
    var imgs: String? = null
    var isRead: String? = null
    var publisherName: String? = null
    var createTime: String? = null
    var type: String? = null
    var sendObjIds: String? = null
    var title: String? = null
    var content: String? = null
    var jumpObjId: String? = null
    var id: String? = null
    var classNames: String? = null
    /**
     * The read and unread lists hold one ReadBean per student. Either list stays null if no value
     * is set.
     */
    var unReadList: MutableList<ReadBean>? = null
    var haveReadList:MutableList<ReadBean>? = null

    inner class ReadBean {
        var phoneNumRelation: String? = null
        var stuName: String? = null
        var stuHeadImg: String? = null
    }
}
