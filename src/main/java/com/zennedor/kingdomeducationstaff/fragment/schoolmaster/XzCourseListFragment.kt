/*
 * Shows a paged, pull-to-refresh list of courses whose source depends on the "type" argument.
 * "标准课件" and "校内课件" each use their own endpoint, and any other value uses the training endpoint.
 * The value also decides which filter ids go into each request and whether the button bar shows.
 * Filters arrive as sticky EventBus messages that reload from page 1, while refresh and load-more
 * call the same loader. Tapping an item opens CoursewareInfoActivity with this fragment's
 * arguments, extended with the item's id and name.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.FileDownloadActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.home.OpinionHandlingActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.CoursewareInfoActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzCourseListBinding
import com.zennedor.kingdomeducationstaff.entity.CourseBean
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XzCourseListFragment : BaseFrament<FragmentXzCourseListBinding>(), IClickListener {


    private lateinit var adapter: CourseListAdapter

    // 页数
    private var pageNum = 1
    /**
     * Fixed page size sent with every request.
     */
    private var pageSize = 20
    /**
     * Read from arguments in initView and used for layout, request filters and the item subtitle.
     */
    private var type = ""
    /**
     * Filter ids stay empty until a matching event sets them; the first two are sent only for
     * 官方培训, the last three only for the two courseware types.
     */
    private var clasortIds = ""
    private var secondarys = ""
    private var classifyIds = ""
    private var suitageIds = ""
    private var typeIds = ""

    override fun initView() {
        type = arguments?.getString("type", "") ?: ""
        // EventBus throws if the same subscriber registers twice, so registration is guarded; the
        // type is read first, as a sticky filter is delivered during registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // The suggestion and download buttons exist only for 官方培训.
        viewBinding.layoutBoutton.visibility = if ("官方培训" == type) View.VISIBLE else View.GONE

        val header = ClassicsHeader(requireActivity())
        header.setAccentColor(Color.WHITE)
        header.setPrimaryColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.mainbg
            )
        )
        viewBinding.layout.refreshLayout.setRefreshHeader(header)
    }

    override fun initData() {
        adapter = CourseListAdapter()
        viewBinding.layout.list.adapter = adapter
        // The first load is a refresh, so it starts at page 1 and replaces the list.
        getTrainingCourse(false)
    }

    override fun addListener() {
        viewBinding.btnSuggestion.setOnClickListener(this)
        viewBinding.btnDownload.setOnClickListener(this)

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTrainingCourse(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getTrainingCourse(true)
            }
        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSuggestion -> mystartActivity(OpinionHandlingActivity::class.java)
            R.id.btnDownload -> mystartActivity(FileDownloadActivity::class.java)
        }
    }


    /**
     * The page counter moves before the request: with page 2 shown, load-more sends pageNum=3, and
     * a failure rolls it back to 2 so the next attempt asks for page 3 again.
     */
    fun getTrainingCourse(isLoad: Boolean) {
        pageNum = if (isLoad) ++pageNum else 1
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // Empty filter strings are still sent once the type matches.
        if ("官方培训" == type) {
            map["clasortIds"] = clasortIds
            map["secondarys"] = secondarys
        }
        if ("标准课件" == type || "校内课件" == type) {
            map["classifyIds"] = classifyIds
            map["suitageIds"] = suitageIds
            map["typeIds"] = typeIds
        }
        // The endpoint is chosen from the argument again rather than the type field; a missing or
        // unknown value falls through to the training endpoint.
        val po = when (arguments?.getString("type", "")) {
            "标准课件" -> RetrofitUtils.getApiServer().getStandardCourse(map)
            "校内课件" -> RetrofitUtils.getApiServer().getInschoolCourse(map)
            else -> RetrofitUtils.getApiServer().getTrainingCourse(map)
        }
        HttpRequest.send(requireActivity(), po, object : MyObserver<PageBean<CourseBean>>() {
            override fun onSuccess(data: PageBean<CourseBean>?) {
                viewBinding.layout.multiStateContainer.show<SuccessState>(true)
                closeRefresh(viewBinding.layout.refreshLayout)
                // Load-more appends to the list, while a refresh replaces it.
                if (isLoad) adapter.addData(data?.list) else adapter.setData(data?.list)

                // The empty state is checked after merging, so an empty later page on a non-empty
                // list keeps the success state.
                if (adapter.data.isEmpty()) {
                    viewBinding.layout.multiStateContainer.show<EmptyState>(true)
                }
                // A null page counts as not last, so load-more stays enabled.
                viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
                // A failed later page keeps the current list; only a failed first page swaps in
                // the error state, whose retry reloads from page 1.
                if (pageNum != 1) {
                    pageNum--
                } else {
                    (viewBinding.layout.multiStateContainer.show(ErrorState().also {
                        it.retry(object : ErrorState.OnRetryClickListener {
                            override fun retry() {
                                getTrainingCourse(false)
                            }

                        })
                    }))
                }
            }

        })
    }

    /**
     * Inner class so binding can read the fragment's type and arguments.
     */
    inner class CourseListAdapter() :
        CommonRecyclerAdapter<CourseBean>(requireActivity(), R.layout.item_layout_courseware) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            // With a null bean the row keeps whatever text and listener it had from its previous
            // binding.
            if (bean != null) {
                holder?.setText(R.id.tvName, bean.name ?: "")
                // The subtitle uses clasortName for 官方培训 and typeNames otherwise.
                if ("官方培训" == type)
                    holder?.setText(R.id.tvType, bean.clasortName ?: "")
                else
                    holder?.setText(R.id.tvType, bean.typeNames ?: "")
                holder?.setText(R.id.tvContent,bean.brief?:"")
                holder?.setImageByUrl(R.id.rivCover, bean.imgs)
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {

                        // Writes into the fragment's own arguments bundle and passes that bundle
                        // on, so "type" travels along and each tap overwrites the previous id and
                        // name.
                        arguments?.putString("id", bean.id ?: "")
                        arguments?.putString("name", bean.name ?: "")
                        mystartActivity(CoursewareInfoActivity::class.java, arguments)
                    }
                })
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded registration, so a fragment that never registered does not throw
        // here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, this also receives the latest already-posted event at registration; fragments
     * of every type get each action but act only on their own.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventMessage(messageEvent: MessageEvent) {
        when (messageEvent.action) {
            "CMD_BZKJ" -> if ("标准课件" == type) {
                // Keys missing from the map become empty strings, which clears that filter before
                // reloading page 1.
                val map = messageEvent.obj as HashMap<String, String>
                classifyIds = map["classifyIds"] ?: ""
                suitageIds = map["suitageIds"] ?: ""
                typeIds = map["typeIds"] ?: ""
                getTrainingCourse(false)
            }
            "CMD_XNKJ" -> if ("校内课件" == type) {
                val map = messageEvent.obj as HashMap<String, String>
                classifyIds = map["classifyIds"] ?: ""
                suitageIds = map["suitageIds"] ?: ""
                typeIds = map["typeIds"] ?: ""
                getTrainingCourse(false)
            }
            "CMD_PX" -> {
                if ("官方培训" == type) {
                    val map = messageEvent.obj as HashMap<String, String>
                    clasortIds = map["clasortIds"] ?: ""
                    secondarys = map["secondarys"] ?: ""
                    getTrainingCourse(false)
                }
            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_xz_course_list
    }
}
