/*
 * Shows a paged grid of student work images for one student and class, and returns the tapped
 * image URL to the caller. initData reads stuId and classId from the intent extras, sets up a
 * three-column grid and requests the first page. Pull-to-refresh and load-more call
 * getStudentWorkList again. Each successful response updates the works kept in datasBean, which
 * allImages flattens into image URLs for the adapter. Tapping a cell sets result 101 with an "img"
 * extra and finishes.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.classes

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityClassSelectworksBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.WorksBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.common.myapplibrary.utils.ViewHeightUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 选择学生作品图片
 */
class SelectWorksActivity : BaseActivity<ActivityClassSelectworksBinding>() {

    /**
     * Assigned in initData before the first request, so allImages must not run earlier.
     */
    private lateinit var adapter: ImageListAdapter
    /**
     * One-based page index, advanced before a load-more request and rolled back by onFailure when
     * that request fails.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * All works loaded so far across pages; the adapter shows image URLs taken from them, not the
     * items themselves.
     */
    private val datasBean = ArrayList<WorksBean?>()
    override fun findViewByLayout(): Int = R.layout.activity_class_selectworks
    private var stuId = ""
    private var classId = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    /**
     * Missing extras leave stuId and classId as empty strings, which are still sent as request
     * values.
     */
    override fun initData() {
        intent?.extras?.let { extras ->
            stuId = extras.getString("stuId", "")
            classId= extras.getString("classId", "")
        }

        viewBinding.layout.list.layoutManager = GridLayoutManager(this, 3)
        adapter = ImageListAdapter()
        viewBinding.layout.list.adapter = adapter
        getStudentWorkList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getStudentWorkList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getStudentWorkList(true)
            }
        })
    }

    /**
     * When isLoad is true the next page is appended; when false the request restarts from page one
     * and replaces the loaded works once a list arrives.
     */
    fun getStudentWorkList(isLoad: Boolean) {
        if (isLoad) pageNum += 1 else pageNum = 1
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getStudentWorkList(
                HashMap<String, String>().apply {
                    this["pageNum"] = pageNum.toString()
                    this["pageSize"] = pageSize.toString()
                    this["stuId"] = stuId
                    this["classId"] = classId
                },
            ),
            object : MyObserver<PageBean<WorksBean?>?>() {
                override fun onSuccess(result: PageBean<WorksBean?>?) {
                    viewBinding.layout.multiStateContainer.show(
                        SuccessState::class.java, true
                    ) {}
                    closeRefresh(viewBinding.layout.refreshLayout)
                    // On refresh the old works are cleared only inside the let, so a response with
                    // a null list keeps the previous items.
                    if (isLoad) {
                        result?.list?.let {
                            datasBean.addAll(it)
                        }
                    } else {
                        result?.list?.let {
                            datasBean.clear()
                            datasBean.addAll(it)
                        }
                    }
                    // Rebuilds the whole image list from datasBean on every response, not just the
                    // new page.
                    allImages()
                    // Checked after the success state is shown, so an empty result replaces it
                    // with the empty view.
                    if (datasBean.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show(
                            EmptyState::class.java, true
                        ) {}
                    }
                    // A null page or a null isLastPage counts as not last, which leaves load-more
                    // enabled.
                    viewBinding.layout.refreshLayout.setNoMoreData(result?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // Undoes the increment from a failed load-more: a failed request for page 3
                    // sets pageNum back to 2, so the next load-more asks for page 3 again. A
                    // failure on page one instead shows the error view, whose retry starts over.
                    if (pageNum != 1) pageNum--
                    else {
                        viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getStudentWorkList(false)
                                }
                            })
                        })
                    }
                }
            })
    }

    private fun allImages() {
        val list = ArrayList<String?>()
        for (i in datasBean) {
            if (i == null) continue
            val imgs = i.imgs ?: continue
            // imgs holds comma-separated URLs, so "a.jpg,b.jpg" adds two cells; null works and
            // null imgs add none.
            list.addAll(imgs.split(","))
        }
        adapter.setData(list)
    }

    /**
     * Binds each image URL to a grid cell; tapping a cell ends this activity with that URL.
     */
    private inner class ImageListAdapter :
        CommonRecyclerAdapter<String?>(this@SelectWorksActivity, R.layout.layout_item_selected_img) {
        override fun convert(myHolder: CommonRecyclerHolder?, data: String?) {
            // 动态设置view高度
            ViewHeightUtil.setViewSize(
                this@SelectWorksActivity,
                myHolder?.getView<LinearLayout>(R.id.layout), 50, 3, 101, 101
            )
            val btnDel = myHolder?.getView<ImageView>(R.id.btnDel)
            // INVISIBLE rather than GONE keeps the delete button's space in the item layout while
            // hiding it on this selection screen.
            btnDel?.visibility = View.INVISIBLE
            myHolder?.setImageByUrl(R.id.ivImg, data)
            myHolder?.getView<LinearLayout>(R.id.layout)?.let { layout ->
                layout.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("img", data ?: "")
                    val intent= Intent()
                    intent.putExtras(bundle)
                    // The caller receives result code 101 with the "img" extra, which is an empty
                    // string when the URL is null.
                    setResult(101, intent)
                    finish()
                }
            }
        }

    }
}
