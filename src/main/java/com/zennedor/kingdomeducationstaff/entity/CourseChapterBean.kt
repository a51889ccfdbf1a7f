/*
 * Holds one course chapter, with states, texts and courseware as nullable strings. It also keeps
 * two optional lists of video entries, one for courseware and one for teaching reference.
 */
package com.zennedor.kingdomeducationstaff.entity

class CourseChapterBean {
    var id: String? = null
    var learnState: String? = null
    var name: String? = null
    var cwName:String?=null
    var guidedCourseware: String? = null
    var onReviseAuth: String? = null
    var offReviseAuth: String? = null
    var altclaState: String? = null
    var lessonState:String? = null
    var lessonContent:String? = null
    var lessonImgs:String? = null
    var videoCourseware: String? = null
    var studentWorks: String? = null
    var textTeachRefer: String? = null
    var videoTeachRefer: String? = null
    var learnContent:String? = null
    var videoCoursewareList: MutableList<VideoInfoBean>? = null
    var videoTeachReferList: MutableList<VideoInfoBean>? = null

    /**
     * An inner class, so each VideoInfoBean is tied to an enclosing CourseChapterBean instance.
     */
    inner class VideoInfoBean {
        var videoId: String? = null
        var cover: String? = null
    }
}
