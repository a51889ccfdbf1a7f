/*
 * Shows one class's members as a paged list, using the class id taken from the intent extras.
 * initData creates the call popup and the adapter, then loads page one. Pull-to-refresh also
 * reloads page one, and load-more asks for the next page. Both go through
 * getSchoolClasssMemberListById, which shares pageNum with its network callbacks. The result
 * switches the multi-state container between success, empty and error views, and each row links to
 * a contact popup, a works list or a term report.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.classes

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassMembersBinding
import com.zennedor.kingdomeducationstaff.entity.ClassMemberBean
import com.zennedor.kingdomeducationstaff.entity.PageBean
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
 * Description: 班级成员
 */
class XzClassMembersActivity : BaseActivity<ActivityClassMembersBinding>() {
    /**
     * Assigned in initData, after popupCall, so rows that use the popup are only bound once the
     * popup exists.
     */
    private lateinit var adapter: MembersListAdapter
    private lateinit var popupCall: PopupCall

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    /**
     * One-based page index. It is moved before each request and stepped back when a load-more
     * request fails.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Stays empty when the extra is missing, and is then sent as an empty classId.
     */
    private var classId = ""

    override fun initData() {
        intent?.extras?.let {
            classId = it.getString("id", "")
        }
        popupCall = PopupCall(this)
        adapter = MembersListAdapter()
        viewBinding.layout.list.adapter = adapter
        getSchoolClasssMemberListById(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolClasssMemberListById(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolClasssMemberListById(true)
            }
        })
    }

    /**
     * Example: on page 3 a load-more makes pageNum 4, and if that request fails it returns to 3,
     * so the next load-more asks for page 4 again. A refresh always resets to 1.
     */
    fun getSchoolClasssMemberListById(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val map = HashMap<String, String>()
        map.put("pageNum", pageNum.toString())
        map.put("pageSize", pageSize.toString())
        map.put("classId", classId)
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSchoolClasssMemberListById(map), object : MyObserver<PageBean<ClassMemberBean>>() {
            override fun onSuccess(data: PageBean<ClassMemberBean>?) {
                // Switches to the list view before binding, so rows are visible even after an
                // earlier error or empty state.
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) {

                }
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }
                // Tests all rows held, not just this page, so an empty extra page during load-more
                // keeps the existing list shown.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true) {

                    }
                }
                // A missing isLastPage counts as more pages remaining, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more only rolls back the page number and keeps the current rows. A
                // failed first page shows the error view, whose retry reloads from page one.
                when {
                    pageNum != 1 -> pageNum--
                    else -> viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                        retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getSchoolClasssMemberListById(false)
                            }
                        })
                    })
                }

            }
        })
    }


    /**
     * Inner so rows can reach popupCall and mystartActivity on the activity.
     */
    inner class MembersListAdapter : CommonRecyclerAdapter<ClassMemberBean>(this@XzClassMembersActivity, R.layout.item_xz_layout_class_members) {

        override fun convert(holder: CommonRecyclerHolder?, bean: ClassMemberBean?) {
            val mBtnLook = holder?.getView<TextView>(R.id.btnLook)
            val mBtnReport = holder?.getView<TextView>(R.id.btnReport)
            val mTvName = holder?.getView<TextView>(R.id.tvName)
            bean?.let {
                // A null or empty headImg falls back to the bundled avatar drawable.
                if (TextUtils.isEmpty(bean.headImg)) {
                    holder?.setImageResource(R.id.irvHead, R.drawable.img_touxiang)
                } else {
                    holder?.setCircularImageByUrl(R.id.irvHead, bean?.headImg)
                }
                holder?.setText(R.id.tvName, bean?.name ?: "")
                // A null age leaves only the fixed suffix text.
                holder?.setText(R.id.tvAge, (bean.age ?: "") + "\u5c81")
                // Only sex "1" gets the boy icon; any other value, null included, gets the girl
                // icon.
                holder?.setImageResource(R.id.ivSex, if ("1" == bean?.sex) R.drawable.icon_boy else R.drawable.icon_girl)

                mTvName?.setOnClickListener { _ ->
                    // 电话
                    popupCall.setData(bean?.contactInfoList)
                    popupCall.showPopupWindow()
                }

                // Set on every bind in both directions, because recycled row views keep the
                // visibility of the member bound before.
                mBtnReport?.visibility = if ("0" == bean?.semevalReportId) View.GONE else View.VISIBLE

                mBtnLook?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // The works list receives both the member id and the member's class id,
                        // with empty strings when they are null.
                        bundle.putString("id", bean?.id ?: "")
                        bundle.putString("classId", bean?.classId ?: "")
                        mystartActivity(StudentsWorksListActivity::class.java, bundle)
                    }
                })

                mBtnReport?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Repeats the visibility rule, so a click with report id "0" shows a toast
                        // and opens nothing.
                        if ("0" == bean?.semevalReportId) {
                            ToastUtils.showToast("\u6559\u5e08\u6682\u672a\u6dfb\u52a0\u5b66\u671f\u62a5\u544a")
                            return
                        }
                        val bundle = Bundle()
                        bundle.putString("id", bean?.semevalReportId ?: "")
                        mystartActivity(TermEvaluationInfoActivity::class.java, bundle)
                    }
                })
            }
        }

    }


}
