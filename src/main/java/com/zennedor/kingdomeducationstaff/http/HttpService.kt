/*
 * Declares the server endpoints for the teacher and principal apps as a Retrofit interface. Each
 * method is one request and returns an RxJava Observable of HttpResult wrapping the payload. GET
 * and DELETE methods that take a map send its entries in the query string through @QueryMap. POST
 * and PUT methods are @FormUrlEncoded and send the map as form fields through @FieldMap. Every
 * path starts with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries. The declared nullabilities differ from method to method, but
 * HttpRequest.send accepts Observable<*>? and casts it, so any of these results can be handed to
 * it with an observer of the expected payload type.
 */
package com.zennedor.kingdomeducationstaff.http

import com.zennedor.kingdomeducation.entity.CodeValueBean
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.entity.BalanceBean
import com.zennedor.kingdomeducationstaff.entity.BankCardBean
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.entity.ClassMemberBean
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordBean
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordInfoBean
import com.zennedor.kingdomeducationstaff.entity.CustomererviceBean
import com.zennedor.kingdomeducationstaff.entity.LearnSummListBean
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
import com.zennedor.kingdomeducationstaff.entity.MsgTypeBean
import com.zennedor.kingdomeducationstaff.entity.MsgcodeBean
import com.zennedor.kingdomeducationstaff.entity.OssKeyEntity
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.PlayUrlInfoBean
import com.zennedor.kingdomeducationstaff.entity.PrepareCourseBean
import com.zennedor.kingdomeducationstaff.entity.ReportInfoBean
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareScreenBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.ClassStudentBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CoursewareClassifBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.FeedbackBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.HotlineListBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.OpinionBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingClassInfoBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingEvaluationBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PlatformPaintingBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PlatformPaintingInfoBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.SourceBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TeacherBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TrainingClassifBean
import com.common.myapplibrary.network.HttpResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

// Retrofit takes no wildcard in a map parameter, so Map<String, Any?> must stay Map<String, Object>
@JvmSuppressWildcards
interface HttpService {

    // 服务器时间戳
    @GET("/teacher/common/getCurSysTimestamp")
    fun getTimestamp(@QueryMap params: Map<String, Any?>): Observable<HttpResult<String?>>?

    // 手机号验证码
    @GET("/teacher/common/getMsgCode")
    fun getCode(@QueryMap params: Map<String, Any?>): Observable<HttpResult<MsgcodeBean?>?>

    @GET("/teacher/common/getVideoPlayInfo")
    fun getVideoPlayInfo(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PlayUrlInfoBean>>?

    @GET("/teacher/common/getOSSInfo")
    fun getOss(): Observable<HttpResult<OssKeyEntity?>?>

    /**
     * DELETE carries no body here, so the map entries travel only in the query string; the payload
     * type is Any because the result is read only for success or failure.
     */
    @DELETE("/teacher/common/delOSSFile")
    fun delOssFile(@QueryMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    @GET("/teacher/v2/code/find")
    fun getSysCode(@QueryMap params: Map<String, Any?>): Observable<HttpResult<CodeValueBean?>?>?

    // 密码登陆
    @FormUrlEncoded
    @POST("/teacher/v2/userLogin/passLoginApp")
    fun loginPassword(@FieldMap params: Map<String, Any?>): Observable<HttpResult<LoginBeanEntity?>?>?

    // 验证码登陆
    @FormUrlEncoded
    @POST("/teacher/v2/userLogin/verCodeLoginApp")
    fun loginCode(@FieldMap params: Map<String, Any?>): Observable<HttpResult<LoginBeanEntity?>?>?

    // 通过登陆获取个人信息
    @GET("/teacher/app/my/getCurUser")
    fun getUserInfo(): Observable<HttpResult<LoginBeanEntity.UserBean?>?>

    // 修改个人信息
    @FormUrlEncoded
    @POST("/teacher/app/my/identityFilling")
    fun changeUserInfo(@FieldMap params: Map<String, Any?>): Observable<HttpResult<LoginBeanEntity.UserBean?>?>

    // 添加备课总结
    @FormUrlEncoded
    @POST("/teacher/app/cw/preless")
    fun addLessonSummary(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 添加学习感言
    @FormUrlEncoded
    @POST("/teacher/app/cw/learn")
    fun addSummary(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any?>>?

    // 学习感言列表
    @GET("/teacher/app/cw/findOtherLearnSummList")
    fun getLearnSummaryList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<LearnSummListBean>?>?>?

    // 备课总结列表
    @GET("/teacher/app/cw/findOtherPreSummList")
    fun getLessonSummaryList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<LearnSummListBean>?>?>?

    // 班级成员列表
    @GET("/teacher/app/class/member/findList")
    fun getClassMemberListById(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<ClassMemberBean?>?>?>?

    // 修改账户
    @FormUrlEncoded
    @POST("/teacher/app/my/changeMobilePhone")
    fun changeAccount(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 修改密码
    @FormUrlEncoded
    @POST("/teacher/common/updatePwd")
    fun changePassword(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any?>?>?

    // 忘记密码
    @FormUrlEncoded
    @POST("/teacher/common/updateForgetPwd")
    fun updateForgetPwd(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 获取备课列表
    @GET("/teacher/app/homepage/findPrelessList")
    fun getPrepareCourse(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<PrepareCourseBean?>?>?>?

    // 保存学期报告
    @FormUrlEncoded
    @POST("/teacher/app/semevalReport/change")
    fun uploadReport(@FieldMap params: Map<String, Any?>):Observable<HttpResult<Any?>?>

    // 获取学期报告
    @GET("/teacher/app/semevalReport/findById")
    fun getReportInfo(@QueryMap params: Map<String, Any?>): Observable<HttpResult<ReportInfoBean?>?>

    // 学期报告班级平均分
    @GET("/teacher/app/semevalReport/findClassPerforAvg")
    fun getStudentScore(@QueryMap params: Map<String, Any?>): Observable<HttpResult<WorksBean?>?>

    // 添加银行卡
    @FormUrlEncoded
    @POST("/teacher/app/my/bankCard/change")
    fun addBankcar(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 编辑银行卡
    @FormUrlEncoded
    @PUT("/teacher/app/my/bankCard/change")
    fun editBankcar(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 删除银行卡
    @DELETE("/teacher/app/my/bankCard/change")
    fun delBankcar(@QueryMap params: Map<String, Any?>): Observable<HttpResult<Any>>?

    // 获取银行卡列表
    @GET("/teacher/app/my/bankCard/findList")
    fun getBankcar(): Observable<HttpResult<MutableList<BankCardBean>?>?>?

    // 获取余额
    @GET("/teacher/app/my/findBalance")
    fun getBalance(): Observable<HttpResult<BalanceBean?>?>?

    // 获取余额列表
    @GET("/teacher/app/my/findWithdrawalMessage")
    fun getBalanceList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<BalanceBean?>?>?>?


    // 提现
    @FormUrlEncoded
    @POST("/teacher/app/my/withdrawal")
    fun applyWithdrawal(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any>>?


    // 老师退出登录
    @FormUrlEncoded
    @POST("/teacher/v2/userLogin/exitLoginApp")
    fun exitLogin(@FieldMap params: Map<String, Any?>): Observable<HttpResult<Any?>?>?

    @GET("/principal/app/cw/findSelectCWClassifyList")
    fun getCoursewareClassification(): Observable<HttpResult<CoursewareClassifBean?>?>?


    @GET("/teacher/app/cw/findStandardList")
    fun getStandardCourse(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<CourseBean?>?>?>?

    @GET("/teacher/app/cw/findPXList")
    fun getTrainingCourse(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<CourseBean?>?>?>?

    @GET("/teacher/app/cw/findOnCampusList")
    fun getInschoolCourse(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<CourseBean?>?>?>?

    @GET("/teacher/app/cw/findCWCTById")
    fun getCourseInfo(@QueryMap params: Map<String, Any?>): Observable<HttpResult<CourseBean?>?>?

    @GET("/teacher/app/cw/findCTById")
    fun getCourseChapterInfo(@QueryMap params: Map<String, Any?>): Observable<HttpResult<CourseChapterBean?>?>?

    @GET("/teacher/app/class/findSelectList")
    fun getClassMenuList(): Observable<HttpResult<MutableList<ClassBean?>?>?>?

    @GET("/teacher/app/classSchedule/findList")
    fun getTimetabelList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<TimetableBean?>?>?>?

    @GET("/teacher/app/classSchedule/findDateList")
    fun getTimetableDateList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<MutableList<TimetableBean?>?>?>?

    @GET("/principal/app/cw/findSelectTraClassifyList")
    fun getTrainingClassification(): Observable<HttpResult<MutableList<TrainingClassifBean?>?>?>?


    @GET("/teacher/v2/customerService/findPlatformList")
    fun getCustomerervice(): Observable<HttpResult<MutableList<CustomererviceBean?>?>?>?


    @GET("/teacher/app/works/findList")
    fun getStudentWorkList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<WorksBean?>?>?>?

    // 学生作品详情
    @GET("/teacher/app/works/findById")
    fun getStudentWorkInfo(@QueryMap params: Map<String, Any?>): Observable<HttpResult<WorksBean?>?>?

    @FormUrlEncoded
    @POST("/teacher/app/works/worksReply")
    fun worksReply(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<WorksBean.ReplyDetailList?>?>?


    @DELETE("/teacher/app/works/delWorksReply")
    fun delWorksReply(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>?


    @FormUrlEncoded
    @POST("/teacher/app/works/uploadWorks")
    fun uploadWorks(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>?


    @GET("/teacher/app/altcla/findList")
    fun courseFixRecord(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<CourseFixRecordBean?>?>?>

    /**
     * Detail counterpart of the paged courseFixRecord list above. It returns one
     * CourseFixRecordInfoBean, a different type from the list items, and the Observable itself is
     * declared non-null.
     */
    @GET("/teacher/app/altcla/findById")
    fun courseFixRecordInfo(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<CourseFixRecordInfoBean?>?>

    /**
     * Principal APP
     */

    /**
     * 修改老师课件权限
     */
    @PUT("/principal/app/teacher/changeTeaCwPerm")
    @FormUrlEncoded
    fun changeCoursewarePerm(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    @PUT("/principal/app/message/changeMsgCheckState")
    @FormUrlEncoded
    fun changeMsgCheckState(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Principal-side course list that reuses the same paged CourseBean shape as the teacher's
     * standard, training and on-campus lists, so the same item handling applies to all of them.
     */
    @GET("/principal/app/teacher/findCurPriCWList")
    fun getSchoolCoursewareList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<CourseBean?>?>?>?

    @GET("/principal/app/teacher/findList")
    fun getSchoolTeacherList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<TeacherBean?>?>?>?

    @GET("/principal/app/teacher/findCWListByTeaId")
    fun getTeacherCoursewareList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<CourseBean?>?>?>?

    @GET("/principal/app/class/member/findList")
    fun getSchoolClasssMemberListById(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<ClassMemberBean?>?>?>

    /**
     * Teacher-side campus square list. It shares its result type with the principal-side
     * getSchoolCampusSquareList and with getSameTypeList, so parsing and display code can serve
     * all three.
     */
    @GET("/teacher/app/square/findOnCampusList")
    fun getCampusSquareList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<CampusSquareBean?>?>?>

    /**
     * Returns ClassStudentBean pages rather than CampusSquareBean, so results cannot be fed to the
     * same handling as the square list itself. The principal-side twin is
     * getSchoolMoreWorksListByClassId.
     */
    @GET("/teacher/app/square/findMoreWorksListByClassId")
    fun getMoreWorksListByClassId(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<ClassStudentBean?>?>?>

    /**
     * Returns the same paged CampusSquareBean type as getCampusSquareList.
     */
    @GET("/teacher/app/square/findSameTypeList")
    fun getSameTypeList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<CampusSquareBean?>?>?>

    /**
     * Takes no parameters and returns a flat list, not a PageBean, so there is no paging for
     * message types. The principal twin is getSchoolMasterMsgType.
     */
    @GET("/teacher/app/message/findTypeList")
    fun getMsgType():Observable<HttpResult<MutableList<MsgTypeBean?>?>?>?

    @GET("/teacher/app/message/findListByType")
    fun getMsgListByType(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<MsgListBean?>?>?>

    /**
     * The detail call returns MsgListBean, the same type as each item of getMsgListByType.
     */
    @GET("/teacher/app/message/findById")
    fun getMsgInfoById(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<MsgListBean?>?>

    /**
     * Although named for branch schools, the items are decoded as ClassBean, the same type used by
     * getClassMenuList and getPaintingClassListByCwId.
     */
    @GET("/principal/app/paintEvalu/findBranchSelectList")
    fun getBranchSchoolList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<MutableList<ClassBean?>?>?>

    /**
     * Paged result whose items are the nested PaintingEvaluationBean.PaintingClassBean type, not
     * PaintingEvaluationBean itself.
     */
    @GET("/principal/app/paintEvalu/findClassListByActId")
    fun getMoreClassListById(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<PaintingEvaluationBean.PaintingClassBean?>?>?>

    /**
     * Returns a single PaintingClassInfoBean, with the map selecting the record under the
     * findClassByPaintId path.
     */
    @GET("/principal/app/paintEvalu/findClassByPaintId")
    fun getPaintingClassInfo(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PaintingClassInfoBean?>?>

    /**
     * Flat TeacherBean list, unlike the paged getSchoolTeacherList, so no page keys are needed in
     * the map.
     */
    @GET("/principal/app/paintEvalu/findTeaSelListByCamId")
    fun getTeacherListById(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<MutableList<TeacherBean?>?>?>

    /**
     * Form-encoded POST; only success or failure matters, since the payload is declared Any?.
     */
    @FormUrlEncoded
    @POST("/principal/app/paintEvalu/change")
    fun releasePainting(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Same form-encoded POST shape as releasePainting, sent to the elect path.
     */
    @FormUrlEncoded
    @POST("/principal/app/paintEvalu/elect")
    fun recommendPaint(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Sits under the teacher path even though it is grouped with the principal calls.
     */
    @FormUrlEncoded
    @POST("/teacher/app/message/change")
    fun sendNotice(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Form-encoded POST to commentPaint, whose payload is untyped (Any?).
     */
    @FormUrlEncoded
    @POST("/principal/app/paintEvalu/commentPaint")
    fun commentPaint(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Takes no parameters and returns a flat CourseBean list rather than a page.
     */
    @GET("/principal/app/paintEvalu/findCWSelectList")
    fun getPaintingCoursewareList():Observable<HttpResult<MutableList<CourseBean?>?>?>

    /**
     * Flat ClassBean list keyed by the fields in the map, for the findClaSelListByCwId path.
     */
    @GET("/principal/app/paintEvalu/findClaSelListByCwId")
    fun getPaintingClassListByCwId(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<MutableList<ClassBean?>?>?>

    /**
     * Paged PaintingEvaluationBean list; getMoreClassListById pages through the nested class type
     * of this bean.
     */
    @GET("/principal/app/paintEvalu/findList")
    fun getSchoolPaintingEvaluationList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<PaintingEvaluationBean?>?>?>

    /**
     * Takes no parameters and returns one CampusSquareScreenBean object, not a list.
     */
    @GET("/principal/app/square/findSearchCondition")
    fun getSchoolCampusSquareScreen():Observable<HttpResult<CampusSquareScreenBean?>?>

    /**
     * Principal twin of getCampusSquareList with the same paged CampusSquareBean result.
     */
    @GET("/principal/app/square/findOnCampusList")
    fun getSchoolCampusSquareList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<CampusSquareBean?>?>?>

    /**
     * Principal twin of getMoreWorksListByClassId, paging ClassStudentBean items.
     */
    @GET("/principal/app/square/findMoreWorksListByClassId")
    fun getSchoolMoreWorksListByClassId(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<ClassStudentBean?>?>?>

    /**
     * Paged ClassBean list. The same item type comes back unpaged from getClassMenuList and
     * getBranchSchoolList.
     */
    @GET("/principal/app/class/findList")
    fun getSchoolClassList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<ClassBean?>?>?>

    /**
     * List items decode as OpinionBean, while the detail call getFeedbackInfo returns
     * HotlineListBean, so list and detail use different types.
     */
    @GET("/principal/app/feedback/findList")
    fun getFeedbackList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<OpinionBean?>?>?>

    /**
     * Submission goes to the teacher path while the list, detail, reply and handle calls for
     * feedback use the principal path.
     */
    @FormUrlEncoded
    @POST("/teacher/app/feedback/change")
    fun saveFeedback(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Detail type is HotlineListBean, not the OpinionBean used by getFeedbackList.
     */
    @GET("/principal/app/feedback/findById")
    fun getFeedbackInfo(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<HotlineListBean?>?>

    /**
     * Form-encoded POST under the principal feedback path; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("/principal/app/feedback/reply")
    fun replyFeedback(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Form-encoded POST alongside replyFeedback, sent to the handle path.
     */
    @FormUrlEncoded
    @POST("/principal/app/feedback/handle")
    fun handleFeedback(@FieldMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * On-campus painting list; shares PlatformPaintingBean pages with
     * getSchoolPlatformPaintingList.
     */
    @GET("/principal/app/print/findOnCampusList")
    fun getSchoolInsidePaintingList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<PlatformPaintingBean?>?>?>

    /**
     * Same paged PlatformPaintingBean result as the on-campus list, from the platform path.
     */
    @GET("/principal/app/print/findPlatformList")
    fun getSchoolPlatformPaintingList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<PlatformPaintingBean?>?>?>

    /**
     * Declared as GET, so the map goes in the query string and there is no form body, even though
     * it sits beside form-posting actions.
     */
    @GET("/principal/app/print/likes")
    fun schoolPlatformPaintingZan(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<Any?>?>

    /**
     * Detail call returning PlatformPaintingInfoBean, a different type from the list items.
     */
    @GET("/principal/app/print/findById")
    fun getSchoolPlatformPaintingInfo(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PlatformPaintingInfoBean?>?>


    /**
     * Principal twin of getMsgType: no parameters, flat MsgTypeBean list, and a nullable
     * Observable.
     */
    @GET("/principal/app/message/findTypeList")
    fun getSchoolMasterMsgType():Observable<HttpResult<MutableList<MsgTypeBean?>?>?>?

    @GET("/principal/app/message/findListByType")
    fun getSchoolMasterMsgListByType(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<MsgListBean?>?>?>

    /**
     * Paged FeedbackBean list from the square feedback path, a different item type from
     * getFeedbackList's OpinionBean.
     */
    @GET("/principal/app/feedback/square/findList")
    fun getSchoolFeedbackList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<FeedbackBean?>?>?>

    /**
     * Principal twin of getStudentWorkList with the same paged WorksBean items.
     */
    @GET("/principal/app/works/findList")
    fun getSchoolStudentWorkList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<WorksBean?>?>?>


    /**
     * Paged SourceBean list, with the Observable declared nullable like getSchoolTimetabelList
     * below.
     */
    @GET("/principal/app/materialFile/findList")
    fun getSourceList(@QueryMap fieldMap:Map<String, Any?>):Observable<HttpResult<PageBean<SourceBean?>?>?>?

    @GET("/principal/app/class/schedule/findList")
    fun getSchoolTimetabelList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<PageBean<TimetableBean?>?>?>?

    @GET("/principal/app/class/schedule/findDateList")
    fun getSchoolTimetableDateList(@QueryMap params: Map<String, Any?>): Observable<HttpResult<MutableList<TimetableBean?>?>?>?

}
