package com.zennedor.kingdomeducation.entity

class LoginBeanEntity {
    var user: UserBean? = null

    /**
     * Nested, not inner: it is also stored alone as the "userInfo" JSON and parsed back by itself.
     */
    class UserBean {
        var id: String? = null //推送别名
        var token: String? = null
        var userType: String? = null //teacher 教师，subPrincipal 校长
        var account: String? = null //手机号
        var nickname: String? = null
        var techName: String? = null //职称
        var headImg: String? = null
        var campusName: String? = null
        var campusImgs: String? = null //校区logo
        var classSchHasData: String? = null //0 无排课
        var pxcwPermission: String? = null //1 有官方培训
    }
}
