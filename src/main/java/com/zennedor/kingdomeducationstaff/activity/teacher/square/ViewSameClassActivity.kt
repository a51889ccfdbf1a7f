/*
 * Shows a paged, pull-to-refresh list of class entries fetched from the server for the type and
 * classId passed in the intent extras. Each row shows a head image, a name and a nine-grid of work
 * thumbnails, and tapping a row opens ClassStudentWorksActivity with that entry's id. initData
 * reads the extras and attaches the adapter before making the first request. addListener wires
 * refresh to reload page 1 and load-more to fetch the next page. getSameTypeList and its callbacks
 * share pageNum: the page is advanced before the request and stepped back if a load-more fails.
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

class ViewSameClassActivity : BaseActivity<ActivitySquareViewclassBinding>() {

    /**
     * Assigned in initData before the first getSameTypeList call, so the request callbacks can
     * always reach it.
     */
    private lateinit var adapter: ClassListAdapter

    /**
     * Both values fall back to "" when the extras are missing, and they are sent unchanged as the
     * classify and classId query parameters.
     */
    private var type = ""
    private var classId = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {

        intent?.extras?.let { bundle ->
            type = bundle.getString("type", "")
            classId = bundle.getString("classId", "")
        }

        adapter = ClassListAdapter()
        viewBinding.layout.list.adapter = adapter


        getSameTypeList(false)

    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSameTypeList(true)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSameTypeList(false)
            }
        })

    }


    inner class ClassListAdapter : CommonRecyclerAdapter<CampusSquareBean>(
        this@ViewSameClassActivity, R.layout.item_layout_square_xiaonei
    ) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CampusSquareBean?) {

            val layout: LinearLayout? = holder?.getView<LinearLayout>(R.id.layout)
            val btnMore: TextView? = holder?.getView<TextView>(R.id.btnMore)
            val nineGirdView: NineGridView? = holder?.getView<NineGridView>(R.id.nineGirdView)

            // INVISIBLE rather than GONE, so the button keeps its space in the row layout.
            btnMore?.visibility = View.INVISIBLE

            if (bean != null){

                holder?.setCircularImageByUrl(R.id.irvHead, bean.imgs)

                holder?.setText(R.id.tvClassName, bean.name?:"")

                val works = bean.stuWorksList

                // Visibility is set in both branches because holders are recycled, and a row
                // without works must not keep the grid from an earlier binding.
                if (!works.isNullOrEmpty()){
                    val imageInfo = initImgs(works)

                    nineGirdView?.setAdapter(
                        MyNineGridViewClickAdapter(
                            this@ViewSameClassActivity,
                            imageInfo
                        )
                    )
                    nineGirdView?.visibility = View.VISIBLE
                } else nineGirdView?.visibility = View.GONE


                // The listener captures the bean of the current binding, and each rebind replaces
                // it with a listener for the new bean.
                layout?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View) {


                        val bundle = Bundle().apply {
                            putString("id", bean.id?:"")
                        }
                        mystartActivity(ClassStudentWorksActivity::class.java, bundle)

                    }
                })

            }


        }
    }

    /**
     * Null works and works whose imgs is null are skipped, so the result can be shorter than the
     * input.
     */
    private fun initImgs(imgs: List<CampusSquareBean.WorksBean?>): ArrayList<ImageInfo> {


        val inits = arrayListOf<ImageInfo>()

        imgs.forEach {
            if (it == null) return@forEach

            val img = it.imgs?:return@forEach

            // only the first image of each work is shown
            val imageInfo = ImageInfo()
            // imgs is a comma-separated list, so "a.jpg,b.jpg" gives "a.jpg" for both the
            // thumbnail and the large image, and a value with no comma is used whole.
            imageInfo.thumbnailUrl = img.split(",")[0]
            imageInfo.bigImageUrl = img.split(",")[0]

            inits.add(imageInfo)
        }

        return inits

    }


    /**
     * One-based page counter, shared between getSameTypeList and its failure callback.
     */
    private var pageNum: Int = 1
    private var pageSize = 20

    fun getSameTypeList(isLoad: Boolean) {
        // A refresh resets to page 1, while a load-more from page 3 requests page 4.
        pageNum = if (isLoad) pageNum + 1 else 1

        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["classify"] = type
        map["classId"] = classId

        HttpRequest.send(this, RetrofitUtils.getApiServer().getSameTypeList(map), object : MyObserver<PageBean<CampusSquareBean>>(){
            override fun onSuccess(data: PageBean<CampusSquareBean>?) {
                // Shows the success state first, then switches to the empty state below if the
                // adapter still has no items after the merge.
                viewBinding.layout.multiStateContainer.show<SuccessState>()
                closeRefresh(viewBinding.layout.refreshLayout)

                // A load-more appends to the existing rows, while a refresh replaces them all.
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    adapter.setData(data?.list)
                }
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show<EmptyState>()
                }
                // A null isLastPage counts as false, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more rolls the counter back, so a failed page 4 leaves it at 3 and
                // the next load-more asks for page 4 again. A failure on page 1 shows the error
                // state instead, and its retry reloads from page 1.
                if (pageNum != 1) pageNum--
                else viewBinding.layout.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener{
                        override fun retry() {
                            getSameTypeList(false)
                        }
                    })
                })
            }
        })
    }



    /**
     * Supplies the layout resource that BaseActivity inflates for this screen.
     */
    override fun findViewByLayout(): Int {
        return R.layout.activity_square_viewclass

    }

}
