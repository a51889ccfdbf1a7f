/*
 * Shows a paged list of the students in one class, for the timetable entry passed in the intent
 * extras under "data". initData reads that entry, sets up the adapter and requests the first page.
 * Pull-to-refresh starts again from page 1, load-more asks for the next page, and a failed
 * load-more rolls the page counter back. Each row opens a contact popup, an upload-or-view-work
 * screen or a report screen. The upload and report screens both use request code 101, and a result
 * code of 101 reloads the list from page 1.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.classes

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassMembersBinding
import com.zennedor.kingdomeducationstaff.entity.ClassMemberBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.TimetableBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupCall
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 班级学生列表
 */
class ClassMembersActivity : BaseActivity<ActivityClassMembersBinding>() {
    /**
     * Nullable; when no timetable entry arrives, classId, schId and every timetable field passed
     * to other screens become empty strings.
     */
    private var timetableBean: TimetableBean? = null
    private lateinit var popupCall: PopupCall
    private lateinit var adapter: MembersListAdapter
    /**
     * Page currently shown; it is changed before each request and reverted when a load-more fails.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // A missing "data" extra leaves this null rather than throwing.
        timetableBean = intent?.extras?.getSerializable("data") as TimetableBean?
        popupCall = PopupCall(this)
        adapter = MembersListAdapter()
        viewBinding.layout.list.adapter = adapter
        // The first load goes through the refresh path, so pageNum is reset to 1.
        getClassMemberListById(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getClassMemberListById(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getClassMemberListById(true)
            }
        })
    }

    /**
     * 班级学生列表
     */
    fun getClassMemberListById(isLoad: Boolean) {
        // The counter moves before the request so the query carries the new page: with page 2
        // shown, load-more sends pageNum 3.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        // Missing ids fall back to empty strings, so the request is still sent.
        val classId = timetableBean?.classId ?: ""
        val schId = timetableBean?.id ?: ""
        val map = hashMapOf(
            "pageNum" to pageNum.toString(),
            "pageSize" to pageSize.toString(),
            "classId" to classId,
            "schId" to schId
        )
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getClassMemberListById(map),
            object : MyObserver<PageBean<ClassMemberBean>?>() {
                override fun onSuccess(t: PageBean<ClassMemberBean>?) {
                    // Success is shown first so the empty check below can replace it.
                    viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) { }
                    closeRefresh(viewBinding.layout.refreshLayout)
                    if (isLoad) {
                        // Load-more appends this page to the rows already shown, while a refresh
                        // replaces them.
                        adapter.addData(t?.list)
                    } else {
                        adapter.setData(t?.list)
                    }
                    // The check covers all rows in the adapter, so an empty later page keeps the
                    // earlier rows visible.
                    if (adapter.data.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show(
                            EmptyState::class.java,
                            true
                        ) { }
                    }
                    // A null isLastPage is treated as meaning more pages remain.
                    viewBinding.layout.refreshLayout.setNoMoreData(t?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // If a later page fails, the increment is undone, so the next load-more asks
                    // for the same page again and the existing rows stay. If page 1 fails, the
                    // list is replaced by an error state whose retry reloads from page 1.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getClassMemberListById(false)
                                }
                            })
                        })
                    }

                }
            })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_class_members
    }

    /**
     * The adapter is an inner class so it can use timetableBean, popupCall and the activity's
     * start methods.
     */
    private inner class MembersListAdapter :
        CommonRecyclerAdapter<ClassMemberBean>(this@ClassMembersActivity, R.layout.item_layout_class_members) {
        override fun convert(holder: CommonRecyclerHolder?, bean: ClassMemberBean?) {
            val btnUpload = holder?.getView(R.id.btnUpload) as TextView?
            val btnReport = holder?.getView(R.id.btnReport) as TextView?
            val tvName = holder?.getView(R.id.tvName) as TextView?
            bean?.let {
                // A null or empty headImg shows the default avatar.
                if (TextUtils.isEmpty(it.headImg)) {
                    holder?.setImageResource(R.id.irvHead, R.drawable.img_touxiang)
                } else {
                    holder?.setCircularImageByUrl(R.id.irvHead, it.headImg)
                }
                holder?.setText(R.id.tvName, "${it.name ?: ""}")
                holder?.setText(R.id.tvAge, "${it.age ?: ""}岁")
                // Only sex "1" shows the boy icon; any other value, null included, shows the girl
                // icon.
                holder?.setImageResource(
                    R.id.ivSex,
                    if ("1" == it.sex) R.drawable.icon_boy else R.drawable.icon_girl
                )
                // A worksId of "0" labels the button for uploading; any other value labels it for
                // viewing the reply.
                btnUpload?.setText(if ("0" == it.worksId) "上传作品" else "查看回复")
                // The button is hidden only when both conditions hold. For example, if
                // isEndLastClass() returns "1", the button shows even when semevalReportId is "0".
                btnReport?.visibility =
                    if ("1" != timetableBean?.isEndLastClass() && "0" == it.semevalReportId) View.GONE else View.VISIBLE
                // Tapping the name fills the shared popup with this student's contacts before
                // showing it.
                tvName?.setOnClickListener { _ ->
                    popupCall.setData(it.contactInfoList)
                    popupCall.showPopupWindow()
                }
                btnUpload?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // This uses the same worksId test as the label, so the label and the
                        // action always match.
                        if ("0" == it.worksId) {
                            val bundle = Bundle()
                            bundle.putString("stuId", "${it.id ?: ""}")
                            bundle.putString("cwName", "${timetableBean?.cwName ?: ""}")
                            bundle.putString("ctName", "${timetableBean?.ctName ?: ""}")
                            bundle.putString("classId", "${timetableBean?.classId ?: ""}")
                            bundle.putString("ctId", "${timetableBean?.ctId ?: ""}")
                            // schId carries the timetable id, the same value the list request
                            // sends.
                            bundle.putString("schId", "${timetableBean?.id ?: ""}")
                            // Request code 101 is what onActivityResult checks before reloading.
                            mystartActivityForResult(UploadWorkActivity::class.java, bundle, 101)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("id", "${it.worksId ?: ""}")
                            mystartActivity(StudentWorksInfoActivity::class.java, bundle)
                        }
                    }
                })
                btnReport?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Starts from this activity's own extras, so the "data" entry travels
                        // along with the student fields. If there are no extras, a null bundle is
                        // passed.
                        val bundle = intent?.extras
                        bundle?.putString("stuId", "${it.id ?: ""}")
                        bundle?.putString("classId", "${timetableBean?.classId ?: ""}")
                        // A null report id is sent as "0".
                        bundle?.putString("repId", "${it.semevalReportId ?: "0"}")
                        mystartActivityForResult(
                            UploadReportActivity::class.java,
                            bundle,
                            101
                        )
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when both the request code and the result code are 101; any other
        // result leaves the list unchanged.
        if (101 == requestCode && 101 == resultCode) {
            getClassMemberListById(false)
        }
    }
}
