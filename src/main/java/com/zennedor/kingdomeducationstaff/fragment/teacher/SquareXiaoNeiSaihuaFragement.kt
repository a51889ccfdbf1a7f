/*
 * Shows a paged, pull-to-refresh list of classes, each row with an avatar, a name, a score and
 * thumbnails of student works. A row tap opens the class's works screen with the class id. Page 1
 * loads each time the fragment becomes visible and on pull-to-refresh, and load-more asks for the
 * next page. All three go through getSchoolInsidePaintingList, which shares pageNum with its
 * callbacks. Results replace or extend the adapter's rows, and the multi-state container switches
 * between success, empty and error views.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksSaihuaActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PlatformPaintingBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.StringUtils
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class SquareXiaoNeiSaihuaFragement : BaseFrament<LayoutListviewBinding>() {

    /**
     * The page number starts at 1. It is moved before each request and, for a failed load-more,
     * moved back in the failure callback.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * Assigned in initData, so initData must run before any request callback touches it, or the
     * lateinit access throws.
     */
    private lateinit var adapter: ClassListAdapter

    override fun initView() {
        // Gives the refresh header white text and icons on the app's main background colour.
        var classicsHeader = ClassicsHeader(requireActivity())
        classicsHeader.setAccentColor(Color.WHITE)
        classicsHeader.setPrimaryColor(ContextCompat.getColor(requireActivity(),R.color.mainbg))
        viewBinding.refreshLayout.setRefreshHeader(classicsHeader)
    }

    override fun initData() {
        adapter = ClassListAdapter()
        viewBinding.list.adapter = adapter
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from page 1 and replaces the rows.
                getSchoolInsidePaintingList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolInsidePaintingList(true)
            }
        })
    }

    /**
     * Reloads page 1 every time the fragment becomes visible, so the list is refreshed on each
     * return to this tab.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible){
            getSchoolInsidePaintingList(false)
        }
    }

    // Each work contributes only its first image (imgs is a comma-separated list)
    private fun initImgs(imgs: List<PlatformPaintingBean.WorksBean>): java.util.ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        for (bean in imgs) {
            if (bean ==null){
                continue
            }
            // Works with null images are skipped, so the grid can hold fewer images than the class
            // has works.
            if (bean.imgs ==null){
                continue
            }
            val info = ImageInfo()
            // For imgs "a.jpg,b.jpg", both the thumbnail and the full image become "a.jpg".
            info.thumbnailUrl = bean.imgs!!.split(",")[0]
            info.bigImageUrl = bean.imgs!!.split(",")[0]
            list.add(info)
        }
        return list
    }

    /**
     * With isLoad false, pageNum resets to 1 and the rows are replaced. With isLoad true, it
     * advances, for example from 2 to 3, and the new rows are appended.
     */
    fun getSchoolInsidePaintingList(isLoad : Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        HttpRequest.send(requireActivity(),
            RetrofitUtils.getApiServer().getSchoolInsidePaintingList(
                hashMapOf(
                    "pageNum" to pageNum.toString(), "pageSize" to pageSize.toString()
                )
            ),
            object : MyObserver<PageBean<PlatformPaintingBean>>() {
                override fun onSuccess(data: PageBean<PlatformPaintingBean>?) {
                    // Success is shown first, and the empty state below overrides it when no rows
                    // remain.
                    viewBinding.multiStateContainer.show<SuccessState>()
                    closeRefresh(viewBinding.refreshLayout)
                    if (isLoad) {
                        adapter.addData(data?.list)
                    } else {
                        adapter.setData(data?.list)
                    }
                    // This tests all rows held by the adapter after the merge, so an empty later
                    // page does not hide rows that are already loaded.
                    if (adapter.data.isEmpty()){
                        viewBinding.multiStateContainer.show<EmptyState>()
                    }
                    // A null response or flag counts as not the last page, so load-more stays
                    // enabled.
                    viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more, for example on page 3, shows only a toast and steps back
                    // to page 2, so the next pull asks for page 3 again. A failure on page 1 swaps
                    // the list for an error view whose retry reloads from page 1.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.multiStateContainer.show(ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    getSchoolInsidePaintingList(false)
                                }
                            })
                        })
                    }
                }
            })
    }
    /**
     * It is inner so it can reach the fragment's requireActivity, initImgs and mystartActivity.
     */
    inner class ClassListAdapter : CommonRecyclerAdapter<PlatformPaintingBean>(
        requireActivity(), R.layout.item_layout_square_xiaoneisaihua
    ) {
        override fun convert(holder: CommonRecyclerHolder?, bean: PlatformPaintingBean?) {
            val layout = holder?.getView(R.id.layout) as LinearLayout?
            val tvScore = holder?.getView(R.id.tvScore) as TextView?
            val nineGirdView = holder?.getView(R.id.nineGirdView) as NineGridView?
            bean?.apply {
              holder?.setCircularImageByUrl(R.id.irvHead,classImgs)
                holder?.setText(R.id.tvClassName,className?:"")

                // For a score of "95.5", the text is "95.5 分", and the part from the dot to the
                // end, ".5 分", is drawn at size 13 in grey.
                val planText = classScore + " 分"
                tvScore?.text = StringUtils.changePartTextSizeAndColor(requireActivity(), planText, 13, Color.parseColor("#666666"),
                    planText.indexOf("."), planText.length)

                val worksBeans = bean.stuWorksList
                // Rows are recycled, so visibility is set in both branches. Otherwise a grid left
                // over from another row could show.
                if (worksBeans == null || worksBeans.isEmpty()) {
                    nineGirdView?.visibility = View.GONE
                } else {
                    nineGirdView?.adapter = MyNineGridViewClickAdapter(
                        requireActivity(), initImgs(worksBeans!!)
                    )
                    nineGirdView?.visibility = View.VISIBLE
                }
                // The listener is reattached on every bind, so the click always carries the id of
                // the row's current class.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        mystartActivity(ClassStudentWorksSaihuaActivity::class.java,Bundle().apply {
                            putString("id",bean.id)
                        })
                    }
                })
            }
        }
    }

    /**
     * Supplies the layout that holds the refresh layout, the list and the multi-state container
     * used above.
     */
    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }
}
