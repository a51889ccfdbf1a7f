/*
 * Shows a class's student works as a paged two-column grid. initData reads the class id and title
 * from the intent extras, then loads page one. Pull-to-refresh reloads page one, and load-more
 * asks for the next page. pageNum is shared between each request and its callbacks. A successful
 * response replaces or appends the adapter data and updates the empty and no-more-data states,
 * while a failure rolls back the page or shows a retryable error. Tapping a cell opens the work's
 * detail screen with its id.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.square

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.classes.StudentWorksInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareStudentworksBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.ClassStudentBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class ClassStudentWorksActivity : BaseActivity<ActivitySquareStudentworksBinding>() {
    /**
     * Starts at 1. It is raised before a load-more request and lowered again if that request
     * fails.
     */
    private var pageNum = 1 //页数
    private var pageSize = 20 //页面大小
    private lateinit var adapter: ClassListAdapter
    /**
     * Stays empty when the extras carry no "id", and the request is still sent with an empty
     * classId.
     */
    private var classId = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
        viewBinding.layout.list.layoutManager = GridLayoutManager(this,2)
    }

    override fun initData() {
        // The adapter is created before the first request, because onSuccess writes into it.
        adapter = ClassListAdapter()
        viewBinding.layout.list.adapter = adapter
        intent?.extras?.run {
            classId = getString("id","")
            viewBinding.titleBar.setTitle(getString("name","班级学生作品"))
        }
        getSchoolMoreWorksListByClassId(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolMoreWorksListByClassId(false)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolMoreWorksListByClassId(true)
            }
        })
    }

    fun getSchoolMoreWorksListByClassId(isLoad:Boolean){
        // Example: after pages 1 and 2 have loaded, load-more sends pageNum=3, while a refresh
        // sends 1 again.
        if (isLoad) pageNum++ else pageNum = 1
        val map = HashMap<String,String>()
        map["pageNum"] = "$pageNum"
        map["pageSize"] = "$pageSize"
        map["classId"] = classId
        // Schoolmaster viewers get a different endpoint. Both take the same map and return the
        // same page type.
        val observable = if (ViewTypeUtils.isSchoolmaster()) RetrofitUtils.getApiServer().getSchoolMoreWorksListByClassId(map)
        else RetrofitUtils.getApiServer().getMoreWorksListByClassId(map)
        HttpRequest.send(this,observable,object : MyObserver<PageBean<ClassStudentBean>>() {
            override fun onSuccess(data: PageBean<ClassStudentBean>?) {
                viewBinding.layout.multiStateContainer.show(SuccessState::class.java, true) { }
                closeRefresh(viewBinding.layout.refreshLayout)
                // Load-more appends to the current rows, and any other load replaces them. A null
                // list is passed through unchanged.
                if (isLoad) adapter.addData(data?.list)
                else adapter.setData(data?.list)
                // Checks the whole adapter, so a load-more that returns nothing leaves a non-empty
                // grid in its success state.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show(EmptyState::class.java, true) { }
                }
                // A null isLastPage counts as "more data available", so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // Example: if the request for page 3 fails, pageNum drops back to 2 and the next
                // load-more asks for page 3 again. A page-one failure shows an error state
                // instead, and its retry reloads page one.
                if (pageNum!=1) pageNum--
                else viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            getSchoolMoreWorksListByClassId(false)
                        }
                    })
                })
            }
        })
    }

    override fun findViewByLayout(): Int = R.layout.activity_square_studentworks

    inner class ClassListAdapter : CommonRecyclerAdapter<ClassStudentBean>(this@ClassStudentWorksActivity, R.layout.item_layout_square_studentworks) {

        override fun convert(holder: CommonRecyclerHolder?, bean: ClassStudentBean?) {
            val layout = holder?.getView<LinearLayout>(R.id.layout)
            val ivImg = holder?.getView<RoundedImageView>(R.id.ivImg)
            ViewHeightUtil.setViewHeight(this@ClassStudentWorksActivity,ivImg,46,2,164,182)
            bean?.run {
                // imgs is a comma-separated list and only the first entry is shown. When imgs is
                // null, the cell's image is cleared.
                if (imgs != null) holder?.setImageByUrl(R.id.ivImg,imgs!!.split(",")[0])
                else ivImg?.setImageDrawable(null)
                // Sets the student's avatar from stuHeadImg as a circular image.
                holder?.setCircularImageByUrl(R.id.rivHead,stuHeadImg)
                // A null stuName shows as empty text.
                holder?.setText(R.id.tvName,stuName?:"")
                // The listener is set again on each bind, so a recycled cell opens the work it
                // currently shows.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // A null id is sent to the detail screen as an empty string.
                        bundle.putString("id",id?:"")
                        mystartActivity(StudentWorksInfoActivity::class.java,bundle)
                    }
                })
            }
        }
    }

}
