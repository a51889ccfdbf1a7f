/*
 * Shows a server-paged list of campus class entries, each row with an avatar, a name and a
 * nine-grid of student work images; tapping a row opens ClassStudentWorksActivity with that
 * entry's id. initData builds the adapter and loads page 1. After that, pull-to-refresh reloads
 * page 1 and load-more asks for the next page, both through getCampusSquareList. The pageNum field
 * is shared between requests and their callbacks: it moves before each request and is rolled back
 * when a load-more fails.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.square

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareViewclassBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 校内查看班级
 */
class ViewClassActivity : BaseActivity<ActivitySquareViewclassBinding>() {

    private var type:String=""
    /**
     * Page counter sent with every request; it is reset to 1 on refresh and incremented on
     * load-more.
     */
    private var pageNum = 1
    private var pageSize = 20
    private lateinit var adapter:ClassListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // A missing extras bundle or key falls back to an empty string, so type is never null.
        type = intent?.extras?.getString("type", "")?:""
        adapter = ClassListAdapter()
        viewBinding.layout.list.adapter = adapter
        // The first load goes through the refresh path, so it requests page 1 and replaces the
        // adapter data.
        getCampusSquareList(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getCampusSquareList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getCampusSquareList(true)
            }
        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_square_viewclass
    }

    inner class ClassListAdapter: CommonRecyclerAdapter<CampusSquareBean>(this,R.layout.item_layout_square_xiaonei) {

        override fun convert(holder: CommonRecyclerHolder?, bean: CampusSquareBean?) {
            val layout = holder?.getView<LinearLayout>(R.id.layout)
            val btnMore = holder?.getView<TextView>(R.id.btnMore)
            val nineGirdView = holder?.getView<NineGridView>(R.id.nineGirdView)
            // INVISIBLE rather than GONE, so the button still takes up its space in the row
            // layout.
            btnMore?.visibility = View.INVISIBLE
            bean?.let {
                holder?.setCircularImageByUrl(R.id.irvHead, bean.imgs)
                holder?.setText(R.id.tvClassName, bean.name?:"")
                val worksList = it.stuWorksList
                // Rows are recycled, so the grid is hidden explicitly for an entry with no works;
                // otherwise it could keep showing an earlier entry's images.
                if (worksList.isNullOrEmpty()) {
                    nineGirdView?.visibility = View.GONE
                } else {
                    nineGirdView?.adapter = MyNineGridViewClickAdapter(this@ViewClassActivity, initImgs(worksList))
                    nineGirdView?.visibility = View.VISIBLE
                }
                layout?.setOnClickListener(object :IClickListener{
                    override
                    fun onClickView(view: View?) {
                        val bundle=Bundle()
                        // A null id is sent as an empty string, so the next screen always receives
                        // the key.
                        bundle.putString("id", bean.id?:"")
                        mystartActivity(ClassStudentWorksActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    private fun initImgs(imgs:List<CampusSquareBean.WorksBean>): ArrayList<ImageInfo> {
        val mThumbViewInfoList = ArrayList<ImageInfo>()
        imgs.let {
            it.forEach {v->
                v?.imgs?.let { str ->
                    val imageInfo = ImageInfo()
                    // Only the first URL of the comma-separated imgs string is used, for both the
                    // thumbnail and the large image. For example, "a.jpg,b.jpg" yields one
                    // ImageInfo pointing at a.jpg.
                    imageInfo.thumbnailUrl = str.split(",")[0]
                    imageInfo.bigImageUrl = str.split(",")[0]
                    // Works whose imgs is null are skipped, so the result can be shorter than the
                    // works list.
                    mThumbViewInfoList.add(imageInfo)
                }
            }
        }
        return mThumbViewInfoList
    }

    fun getCampusSquareList(isLoad:Boolean){
        if (isLoad) {
            // The page advances before the request is sent; onFailure steps it back if the load
            // fails.
            pageNum++
        } else {
            pageNum = 1
        }
        val map = HashMap<String,String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCampusSquareList(map),object :
            MyObserver<PageBean<CampusSquareBean>>(){
            override fun onSuccess(data: PageBean<CampusSquareBean>?) {
                viewBinding.layout.multiStateContainer.show<SuccessState>()
                closeRefresh(viewBinding.layout.refreshLayout)
                if (isLoad) {
                    // Load-more appends the new page to the rows already shown, while a refresh
                    // replaces them.
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }
                // Checks the combined adapter data, so the empty state appears only when no rows
                // are loaded at all, not when one later page comes back empty.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show<EmptyState>()
                }
                // A null isLastPage counts as more data, which keeps load-more enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more undoes the page increment and keeps the current list on
                // screen. Only a failed page-1 load shows the error state, whose retry reloads
                // page 1.
                if (pageNum != 1) {
                    pageNum--
                    return@onFailure
                }
                viewBinding.layout.multiStateContainer.show(
                    ErrorState().apply {
                        retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                //调用重试方法
                                getCampusSquareList(false)
                            }
                        })
                    }
                )

            }
        })
    }
}
