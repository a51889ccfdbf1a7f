/*
 * Shows a paged, sortable list of class entries in a pull-to-refresh list and lets the user toggle
 * a like on each one. The list is reloaded from page 1 when the fragment becomes visible, on
 * pull-to-refresh and when either sort button is tapped. Load-more fetches the next page. All of
 * these go through getSchoolPlatformPaintingList, which reads the shared pageNum and sort fields
 * and fills ClassListAdapter. The adapter is lateinit, so initData must have run before any
 * response arrives. schoolPlatformPaintingZan changes the bound bean in place and redraws only
 * that row.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksSaihuaActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquarePingtaisaihuaBinding
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PlatformPaintingBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

//平台赛画
class SquarePintaiSaihuaFragement : BaseFrament<FragmentSquarePingtaisaihuaBinding>(),
    View.OnClickListener {
    lateinit var adapter: ClassListAdapter
    /**
     * One-based page index sent to the server. It is reset to 1 on reload, raised by one on
     * load-more, and lowered again when a load-more request fails.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Sort key sent with every list request. btnTime sets "1" and btnZan sets "2". The initial "1"
     * is the same value btnTime sets.
     */
    private var sort = "1"
    override fun findViewByLayout(): Int {
        return R.layout.fragment_square_pingtaisaihua
    }

    /**
     * Builds a white-accent refresh header on the mainbg colour and installs it on the refresh
     * layout.
     */
    override fun initView() {
        val header = ClassicsHeader(requireActivity())
        header.setAccentColor(Color.WHITE)
        header.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.layout.refreshLayout.setRefreshHeader(header)
    }

    override fun initData() {
        adapter = ClassListAdapter()
        viewBinding.layout.list.setAdapter(adapter)
    }

    override fun addListener() {
        viewBinding.btnTime.setOnClickListener(this)
        viewBinding.btnZan.setOnClickListener(this)
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolPlatformPaintingList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolPlatformPaintingList(true)
            }
        })
    }

    /**
     * Reloads from page 1 every time the fragment becomes visible, so returning to it replaces the
     * list but keeps the chosen sort.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            getSchoolPlatformPaintingList(false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnTime -> {
                // The two buttons act as a radio pair. Only the checked one matches the current
                // sort, and the list is reloaded from page 1.
                viewBinding.btnTime.isChecked = true
                viewBinding.btnZan.isChecked = false
                sort = "1"
                getSchoolPlatformPaintingList(false)
            }
            R.id.btnZan -> {
                viewBinding.btnTime.isChecked = false
                viewBinding.btnZan.isChecked = true
                sort = "2"
                getSchoolPlatformPaintingList(false)
            }
        }
    }

    inner class ClassListAdapter : CommonRecyclerAdapter<PlatformPaintingBean>(
        requireActivity(),
        R.layout.item_layout_square_pintaisaihua
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?, bean: PlatformPaintingBean?
        ) {
            // These views are nullable because holder is nullable. Every later use goes through
            // safe calls.
            val layout = holder?.getView(R.id.layout) as RelativeLayout?
            val btnZan = holder?.getView(R.id.btnZan) as CheckedTextView?
            val mNineGrid = holder?.getView(R.id.nineGirdView) as NineGridView?
            holder?.setText(R.id.tvNo, "NO.${holder.layoutPosition + 1}")
            // Only rows 0 to 2 get a badge image. Other rows keep whatever image a recycled view
            // held, which is why visibility is set separately below.
            when (holder?.layoutPosition) {
                0 -> {
                    holder?.setImageResource(R.id.ivHG, R.drawable.icon_no1)
                }
                1 -> {
                    holder?.setImageResource(R.id.ivHG, R.drawable.icon_no2)
                }
                2 -> {
                    holder?.setImageResource(R.id.ivHG, R.drawable.icon_no3)
                }
            }
            // The badge shows only when listPosition is below 3. A null listPosition counts as 0,
            // so the badge shows.
            holder?.getView<ImageView>(R.id.ivHG)?.visibility =
                if ((holder?.listPosition?:0) < 3) View.VISIBLE else View.INVISIBLE
            if (null != bean) {
                holder?.setCircularImageByUrl(R.id.rivHead, bean.classImgs)
                holder?.setText(R.id.tvClassName, bean.className ?: "")
                holder?.setText(R.id.btnZan, (bean.likesNum ?: 0).toString())
                // The like button is checked only when likesState is exactly "1". A null or any
                // other value leaves it unchecked.
                btnZan?.isChecked = "1" == bean.likesState
                val listNineGrid: List<PlatformPaintingBean.WorksBean?>? = bean.stuWorksList
                // The grid is hidden when the works list is null or empty. Otherwise it gets a
                // fresh adapter built from initImgs.
                if (null != listNineGrid && listNineGrid.isNotEmpty()) {
                    mNineGrid?.adapter =
                        MyNineGridViewClickAdapter(requireActivity(), initImgs(listNineGrid))
                    mNineGrid?.visibility = View.VISIBLE
                } else {
                    mNineGrid?.visibility = View.GONE
                }
                // Listeners are set again on every bind so that a recycled view acts on the bean
                // and position it currently shows.
                btnZan?.setOnClickListener {
                    schoolPlatformPaintingZan(bean, holder?.listPosition?:0)
                }
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View) {
                        val bundle = Bundle()
                        // Opens the detail screen with the entry id under "id", or an empty string
                        // when the id is null.
                        bundle.putString("id", bean.id ?: "")
                        mystartActivity(ClassStudentWorksSaihuaActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    /**
     * Turns works into grid images, one per work, skipping null works and works whose imgs is
     * null. imgs holds comma-separated URLs and only the first is used for both sizes; for example
     * "a.jpg,b.jpg" gives "a.jpg".
     */
    private fun initImgs(imgs: List<PlatformPaintingBean.WorksBean?>): ArrayList<ImageInfo> {
        val lists = ArrayList<ImageInfo>()
        for (imageInfo in imgs) {
            if (null == imageInfo) continue
            if (null == imageInfo.imgs) continue
            val info = ImageInfo()
            info.thumbnailUrl = imageInfo.imgs!!.split(",")[0]
            info.bigImageUrl = imageInfo.imgs!!.split(",")[0]
            lists.add(info)
        }
        return lists
    }

    /**
     * With isLoad true the next page is appended; otherwise page 1 replaces the list. For example,
     * with pageNum at 3, a load-more requests page 4 and a reload requests page 1.
     */
    fun getSchoolPlatformPaintingList(isLoad: Boolean) {
        pageNum = if (isLoad) pageNum + 1 else 1
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = pageNum.toString()
        hashMap["pageSize"] = pageSize.toString()
        hashMap["sort"] = sort
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getSchoolPlatformPaintingList(hashMap),
            object : MyObserver<PageBean<PlatformPaintingBean?>?>() {
                override fun onSuccess(data: PageBean<PlatformPaintingBean?>?) {
                    // The success state is shown first. The empty state then replaces it below if
                    // the adapter holds nothing after the merge.
                    viewBinding.layout.multiStateContainer.show<SuccessState>(SuccessState::class.java,
                        true, OnNotifyListener {})
                    closeRefresh(viewBinding.layout.refreshLayout)
                    when (isLoad) {
                        true -> {
                            adapter.addData(data?.list)
                        }
                        else -> {
                            adapter.setData(data?.list)
                        }
                    }
                    // This checks the adapter's whole data rather than the response. An empty
                    // load-more page therefore does not hide rows that are already shown.
                    if (adapter.data.isEmpty()) {
                        viewBinding.layout.multiStateContainer.show<EmptyState>(
                            EmptyState::class.java, true,
                            OnNotifyListener {})
                    }

                    // A null isLastPage counts as false, so load-more stays enabled.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more steps pageNum back so the next attempt asks for the same
                    // page again; for example, a failed page 4 leaves pageNum at 3. A failed
                    // page-1 load shows an error state whose retry reloads page 1.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        val state = ErrorState()
                        state.retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getSchoolPlatformPaintingList(false)
                            }
                        })
                        viewBinding.layout.multiStateContainer.show(state)
                    }
                }
            }
        )
    }

    //赛画点赞
    private fun schoolPlatformPaintingZan(bean: PlatformPaintingBean, postion: Int) {
        // The request sends only the entry id, or an empty string when the id is null.
        val map = HashMap<String, String>()
        map["id"] = bean.id ?: ""
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().schoolPlatformPaintingZan(map),
            object : MyObserver<Any?>(requireActivity()) {
                override fun onSuccess(data: Any?) {
                    ToastUtils.showToast("操作成功！")
                    // Mirrors the toggle locally. "0" becomes "1" and the count goes up by one.
                    // Any other state, including null, becomes "0" and the count goes down by one,
                    // with a null count treated as 0.
                    if ("0" == bean.likesState) {
                        bean.likesState = "1"
                        bean.likesNum = (bean.likesNum ?: 0) + 1
                    } else {
                        bean.likesState = "0"
                        bean.likesNum = (bean.likesNum ?: 0) - 1
                    }
                    // Rebinds just this row so the count and checked state are redrawn from the
                    // changed bean.
                    adapter.notifyItemChanged(postion)
                }

                // On failure the bean is left as it was, so the row keeps its previous state.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }
}
