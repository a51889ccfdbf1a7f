/*
 * Shows a paged, pull-to-refresh list of campus square classes, each row with a head image, a name
 * and a nine-grid of work images. Page 1 is requested whenever the fragment becomes visible or the
 * user pulls to refresh, and load-more appends the next page. getCampusSquareList advances the
 * shared pageNum before each request and steps it back if a later page fails. Its callbacks update
 * the adapter, the refresh footer and the multi-state container, which switches between success,
 * empty and error views.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ViewSameClassActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 广场-校内
 */
class SquareXiaoNeiFragment : BaseFrament<LayoutListviewBinding>() {
   /**
    * Page of the last request: reset to 1 on refresh, raised by one before load-more, lowered
    * again if that load-more fails.
    */
   private var pageNum = 1
    private var pageSize = 20
    private lateinit var adapter: ClassListAdapter


    /**
     * Styles the pull-down header: white accent text over the app's main background color.
     */
    override fun initView() {
        val headers = ClassicsHeader(requireActivity())
        headers.setAccentColor(Color.WHITE)
        headers.setPrimaryColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.mainbg
            )
        )
        viewBinding.refreshLayout.setRefreshHeader(headers)
    }

    override fun initData() {
        // The adapter is lateinit and onSuccess reads it, so it must be assigned before the first
        // response arrives.
        adapter = ClassListAdapter()
        viewBinding.list.adapter = adapter
    }

    override fun addListener() {
        // Refresh reloads from page 1 and replaces the rows; load-more fetches the next page and
        // appends to them.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getCampusSquareList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getCampusSquareList(true)
            }
        })
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        // Every time the fragment becomes visible, the list is reloaded from page 1.
        if (isVisible) {
            getCampusSquareList(false)
        }
    }


    /**
     * An inner class, so rows can reach the fragment's requireActivity, initImgs and
     * mystartActivity.
     */
    private inner class ClassListAdapter :
        CommonRecyclerAdapter<CampusSquareBean>(requireActivity(), R.layout.item_layout_square_xiaonei) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: CampusSquareBean?
        ) {


            val nineGirdView = (holder?.getView(R.id.nineGirdView)) as NineGridView?
            val layout = (holder?.getView(R.id.layout)) as LinearLayout?
            val btnMore = (holder?.getView(R.id.btnMore)) as TextView?

            bean?.let {
                holder?.setCircularImageByUrl(R.id.irvHead, it.imgs)
                holder?.setText(R.id.tvClassName, it.name ?: "")
                val works = it.stuWorksList
                // Both branches set visibility, so a recycled row that once had works does not
                // keep showing its grid.
                if (works != null && works.isNotEmpty()) {
                    nineGirdView?.setAdapter(
                        MyNineGridViewClickAdapter(
                            requireActivity(),
                            initImgs(works)
                        )
                    )
                    nineGirdView?.visibility = View.VISIBLE
                } else {
                    nineGirdView?.visibility = View.GONE
                }

                //查看同艺术种类
                btnMore?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("type", it.classify)
                        bundle.putString("classId", it.id)
                        mystartActivity(ViewSameClassActivity::class.java, bundle)
                    }
                })

                //进入班级学员作品页面
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // Null id and name are sent as empty strings; the button above passes
                        // classify and id unchanged.
                        bundle.putString("id", it.id ?: "")
                        bundle.putString("name", it.name ?: "")
                        mystartActivity(ClassStudentWorksActivity::class.java, bundle)
                    }
                })
            }


        }


    }


    /**
     * Builds one ImageInfo per work, skipping null works and works with null imgs. For imgs
     * "a.jpg,b.jpg", both the thumbnail and big image are "a.jpg", so only the first image of each
     * work is shown.
     */
    private fun initImgs(data: MutableList<CampusSquareBean.WorksBean?>): ArrayList<ImageInfo> {
        var imageInfo: ArrayList<ImageInfo> = ArrayList()

        for (bean in data) {
            if (bean === null) continue
            var imgs = bean.imgs
            if (imgs == null) continue

            val info = ImageInfo()
            info.thumbnailUrl = imgs.split(",")[0]
            info.bigImageUrl = imgs.split(",")[0]
            imageInfo.add(info)

        }
        return imageInfo
    }


    //校-内作品
    fun getCampusSquareList(
        isLoad: Boolean
    ) {
        // Example: after pages 1 and 2 have loaded, load-more requests page 3; if it fails,
        // onFailure sets pageNum back to 2.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val map: MutableMap<String, String> = HashMap()
        map["pageNum"] = "" + pageNum
        map["pageSize"] = "" + pageSize
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getCampusSquareList(map),
            object : MyObserver<PageBean<CampusSquareBean>>() {
                override fun onSuccess(data: PageBean<CampusSquareBean>?) {
                    // Shows success first and switches to the empty view only if the adapter has
                    // no rows after the update. An empty page appended to existing rows therefore
                    // still shows the list.
                    viewBinding.multiStateContainer.show<SuccessState>()
                    closeRefresh(viewBinding.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    if (adapter.data.isEmpty()) viewBinding.multiStateContainer.show<EmptyState>()
                    // With no data, isLastPage counts as false, so load-more stays enabled.
                    viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // If a later page fails, the rows already loaded stay and only the page number
                    // is rolled back. If page 1 fails, the whole list is replaced by an error view
                    // whose retry reloads page 1.
                    if (pageNum != 1) {
                        pageNum--
                        return
                    }
                    viewBinding.multiStateContainer.show(ErrorState().apply {
                        retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getCampusSquareList(false)
                            }
                        })
                    })
                }
            })
    }

    /**
     * The layout supplies the refreshLayout, list and multiStateContainer used through
     * viewBinding.
     */
    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }
}
