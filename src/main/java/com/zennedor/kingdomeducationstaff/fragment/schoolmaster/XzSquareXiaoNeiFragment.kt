/*
 * Shows a paged list of campus square entries, each a class card with a grid of student work
 * images, using pull-to-refresh and load-more. Becoming visible, a refresh, a load-more or a
 * "CMD_GC" EventBus message all call getSchoolCampusSquareList, whose response fills
 * ClassListAdapter and switches the multi-state container. pageNum is shared state: advanced on
 * load-more, reset on refresh and rolled back on failure. campusId and classId are filters that
 * only the event sets. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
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

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

class XzSquareXiaoNeiFragment : BaseFrament<LayoutListviewBinding>() {

    private lateinit var adapter: ClassListAdapter
    /**
     * The 1-based number of the last page requested.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 20
    /**
     * Both filters stay empty until a "CMD_GC" event arrives and are sent empty until then.
     */
    private var campusId: String = ""
    private var classId: String = ""

    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }

    override fun initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val header = ClassicsHeader(requireActivity())
        header.setAccentColor(Color.WHITE)
        header.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.refreshLayout.setRefreshHeader(header)
    }

    override fun initData() {
        adapter = ClassListAdapter()
        viewBinding.list.adapter = adapter
    }

    override fun addListener() {
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolCampusSquareList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolCampusSquareList(true)
            }
        })
    }

    /**
     * Every time the fragment becomes visible it reloads page 1, which drops any pages loaded
     * earlier.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (!isVisible) {
            return
        }
        getSchoolCampusSquareList(false)
    }

    inner class ClassListAdapter :
        CommonRecyclerAdapter<CampusSquareBean>(requireActivity(), R.layout.item_layout_square_xiaonei) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CampusSquareBean?) {
            val layout: LinearLayout? = holder?.getView(R.id.layout)
            val tvBtnMore: TextView? = holder?.getView(R.id.btnMore)
            val nineGird: NineGridView? = holder?.getView(R.id.nineGirdView)
            // The more button is hidden on every row, before the null check, so even a null bean
            // leaves it hidden.
            tvBtnMore?.visibility = View.GONE
            bean ?: return
            holder?.setCircularImageByUrl(R.id.irvHead, bean.imgs)
            holder?.setText(R.id.tvClassName, bean.name ?: "")
            val list = bean.stuWorksList
            // The grid is hidden explicitly so that a recycled holder does not keep showing a
            // previous row's images.
            if (list.isNullOrEmpty()) {
                nineGird?.visibility = View.GONE
            } else {
                nineGird?.adapter = MyNineGridViewClickAdapter(requireActivity(), initImgs(list))
                nineGird?.visibility = View.VISIBLE
            }
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    // The bean is captured per row, so each click opens the class of the row that
                    // was clicked.
                    bundle.putString("id", bean.id ?: "")
                    bundle.putString("name", bean.name ?: "")
                    mystartActivity(ClassStudentWorksActivity::class.java, bundle)
                }
            })
        }
    }

    // Uses the first image of each work as both thumbnail and full-size image
    private fun initImgs(imgs: List<CampusSquareBean.WorksBean>?): ArrayList<ImageInfo> {
        val imageInfo = ArrayList<ImageInfo>()
        imgs?.forEach {
            // Null works and works without imgs are skipped, so the grid can have fewer cells than
            // the works list.
            it ?: return@forEach
            val imgUrl = it.imgs ?: return@forEach
            val info = ImageInfo().apply {
                // imgs is a comma-separated list, so "a.jpg,b.jpg" gives "a.jpg" for both the
                // thumbnail and the big image.
                thumbnailUrl = imgUrl.split(",")[0]
                bigImageUrl = imgUrl.split(",")[0]
            }
            imageInfo.add(info)
        }
        return imageInfo
    }

    fun getSchoolCampusSquareList(isLoad: Boolean) {
        // With pages 1 and 2 loaded, pageNum is 2. A load-more then requests page 3, and a refresh
        // requests page 1.
        pageNum = if (isLoad) pageNum + 1 else 1
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["campusId"] = campusId
        map["classId"] = classId
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getSchoolCampusSquareList(map), object :
            MyObserver<PageBean<CampusSquareBean>>() {
            override fun onSuccess(data: PageBean<CampusSquareBean>?) {
                // The success state is shown first and replaced below by the empty state if no
                // rows remain.
                viewBinding.multiStateContainer.show<SuccessState>()
                closeRefresh(viewBinding.refreshLayout)
                if (isLoad) {
                    adapter.addData(data?.list)
                } else {
                    // A refresh replaces all rows, while a load-more appends to them.
                    adapter.data = data?.list
                }
                // The whole adapter is checked, so a load-more that returns nothing keeps the
                // existing rows visible.
                if (adapter.data.isNullOrEmpty()) {
                    viewBinding.multiStateContainer.show<EmptyState>()
                }
                // A missing isLastPage counts as more data being available.
                viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed load-more decrements pageNum, so if page 3 fails pageNum goes back to 2
                // and the next load-more asks for 3 again. Only a failed page 1 shows the error
                // state, whose retry reloads page 1.
                if (pageNum!=1){
                    pageNum--
                    return
                }
                viewBinding.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            getSchoolCampusSquareList(false)
                        }
                    })
                })
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in initView, so the destroyed fragment no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(bean: MessageEvent?) {
        bean ?: return
        // Every other action is ignored.
        if (bean.action == "CMD_GC") {
            // obj must be a HashMap, because any other type makes this unchecked cast throw.
            val map = bean.obj as HashMap<String, String>
            campusId = map["campusId"] ?: ""
            classId = map["classId"] ?: ""
            // A filter change restarts the list from page 1.
            getSchoolCampusSquareList(false)
        }
    }
}
