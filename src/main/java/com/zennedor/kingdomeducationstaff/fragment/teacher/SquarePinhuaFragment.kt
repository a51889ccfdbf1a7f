/*
 * Shows a paged list of painting evaluations in an ExpandableListView, where each evaluation is a
 * group and its classes are the children. getSchoolPaintingEvaluationList fills the shared list
 * and tracks pageNum. It runs when the fragment becomes visible, on pull-to-refresh and load-more,
 * on error retry, and when the release screen returns. StudentAdapter reads that list directly, so
 * every change to it is followed by notifyDataSetChanged. EventBus messages change a class's
 * comment or elect state in place, which changes its button label; that label then decides which
 * screen a click opens.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ClassStudentWorksTuixuanActivity
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ReleasePinhuaActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassParticipatingActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksPinhuaActivity
import com.zennedor.kingdomeducationstaff.activity.teacher.square.ClassStudentWorksSaihuaActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquarePinhuaBinding
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingEvaluationBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.imageload.ImageLoadUtils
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

class SquarePinhuaFragment : BaseFrament<FragmentSquarePinhuaBinding>() {

    /**
     * One-based page index. It goes up on load-more, resets to 1 on refresh, and steps back when a
     * later page fails.
     */
    private var pageNum = 1
    private var pageSize = 10
    private lateinit var adapter: StudentAdapter
    /**
     * Shared with StudentAdapter, which reads it by position with no copy, so the adapter must be
     * notified after each change.
     */
    private var list = ArrayList<PaintingEvaluationBean>()
    override fun findViewByLayout(): Int {
        return R.layout.fragment_square_pinhua
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. onDestroy undoes it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        val headView = ClassicsHeader(requireActivity())
        headView.setAccentColor(Color.WHITE)
        headView.setPrimaryColor(ContextCompat.getColor(requireActivity(), R.color.mainbg))
        viewBinding.refreshLayout.setRefreshHeader(headView)

        // The release button is made visible only for the schoolmaster role. Otherwise it keeps
        // the visibility from the layout.
        if (ViewTypeUtils.isSchoolmaster()) {
            viewBinding.btnRelease.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Created here because the adapter is lateinit and onSuccess calls notifyDataSetChanged on
        // it. A load finishing before this point would throw.
        adapter = StudentAdapter()
    }

    override fun addListener() {
        // Consume group clicks so groups cannot be collapsed
        viewBinding.exList.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                id: Long
            ): Boolean {

                return true
            }

        })

        // Request code 101 must match the check in onActivityResult, which reloads the first page.
        viewBinding.btnRelease.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                mystartActivityForResult(ReleasePinhuaActivity::class.java,101)
            }

        })
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getSchoolPaintingEvaluationList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getSchoolPaintingEvaluationList(true)

            }

        })
    }
    /**
     * Each time the fragment becomes visible, the first page is fetched again and pageNum resets.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if(isVisible){
            getSchoolPaintingEvaluationList(false)
        }
    }

    /**
     * pageNum changes before the request is sent. For example, with pageNum 3, load-more asks for
     * page 4; if that fails, onFailure puts it back to 3. A refresh always asks for page 1.
     */
    fun getSchoolPaintingEvaluationList(isLoad: Boolean) {
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        val hashMap = HashMap<String, String>()
        hashMap["pageNum"] = pageNum.toString()
        hashMap["pageSize"] = pageSize.toString()
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getSchoolPaintingEvaluationList(hashMap),
            object : MyObserver<PageBean<PaintingEvaluationBean>>() {
                override fun onSuccess(data: PageBean<PaintingEvaluationBean>?) {
                    viewBinding.multiStateContainer.show<SuccessState>()
                    closeRefresh(viewBinding.refreshLayout)
                    if (isLoad) {
                        // Load-more appends the page. A refresh replaces the list only when the
                        // response has a list, so a null list keeps the old items.
                        data?.list?.let { list.addAll(it) }
                    } else {
                        data?.list?.let {
                            list.clear()
                            list.addAll(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // The adapter is attached on the first successful load only. Later loads reuse
                    // it through notifyDataSetChanged.
                    if (viewBinding.exList.expandableListAdapter !== adapter) {
                        viewBinding.exList.setAdapter(adapter)
                    }
                    val count = adapter.groupCount
                    if (count > 0) {
                        var i = 0
                        // Group clicks are consumed, so groups are expanded here after every load.
                        // With count 3, i goes 1, 2, 3 and expands groups 0, 1 and 2.
                        while (i++ < count) viewBinding.exList.expandGroup(i - 1)
                    }
                    // Shown after SuccessState, so an empty result ends on the empty page.
                    if (list.isEmpty()) {
                        viewBinding.multiStateContainer.show<EmptyState>()
                    }
                    // A null response counts as not the last page, so load-more stays enabled.
                    viewBinding.refreshLayout.setNoMoreData(data?.isLastPage ?: false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // pageNum was already raised, so a failed later page only rolls it back and
                    // keeps the current rows. Only a failed first page replaces the content with
                    // an error state whose retry reloads page 1.
                    if (pageNum != 1) {
                        pageNum--
                    } else {
                        viewBinding.multiStateContainer.show(ErrorState().apply {
                            retry(object: ErrorState.OnRetryClickListener{
                                override fun retry() {
                                    getSchoolPaintingEvaluationList(false)
                                }

                            })
                        })
                    }
                }

            }
        )
    }
    /**
     * Groups are entries of list and children are their classList. getGroup and getChild return
     * null and every id is 0, so the list view works only by position.
     */
    inner class StudentAdapter : BaseExpandableListAdapter(){
        override fun getGroup(groupPosition: Int): PaintingEvaluationBean? {
            return null
        }

        override fun getChild(groupPosition: Int, childPosition: Int): PaintingEvaluationBean.PaintingClassBean? {
            return null
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getGroupCount(): Int {
            return list.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // A null classList gives zero children.
            return list[groupPosition]?.classList?.size ?: 0
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            // A new view is inflated on every call and convertView is ignored, so no bindings
            // carry over from an earlier row.
            val view = layoutInflater.inflate(R.layout.item_layout_square_pinhuagruop, null)
            val tvTime: TextView = view.findViewById(R.id.tvTime)
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val btnMore: ImageView = view.findViewById(R.id.btnMore)
            val vline: View = view.findViewById(R.id.line)
            // The divider line is hidden above the first group only.
            vline.visibility = if(groupPosition==0) View.GONE else View.VISIBLE
            val bean: PaintingEvaluationBean = list[groupPosition]
            tvTime.text = "${bean.startTime} - ${bean.endTime}"
            tvTitle.text = bean.name ?: ""
            // Opens the participating-classes screen with the evaluation id, or an empty string
            // when the id is null.
            btnMore.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("id",bean.id?:"")
                    mystartActivity(ClassParticipatingActivity::class.java, bundle)
                }
            })
            return view
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.item_layout_square_pinhuachild, null)

            val rivHead: ImageView = view.findViewById(R.id.rivHead)
            val tvClassName: TextView = view.findViewById(R.id.tvClassName)
            val nineGirdView: NineGridView? = view.findViewById(R.id.nineGirdView)
            val btnOption: TextView = view.findViewById(R.id.btnOption)
            // If the child bean is null, the row is returned as inflated, with no data bound and
            // no click handler.
            val bean: PaintingEvaluationBean.PaintingClassBean? = list[groupPosition]?.classList?.get(childPosition)
            bean?.let {
                ImageLoadUtils.showImageViewCircle(
                    requireActivity(),
                    it.classImgs,
                    rivHead
                )
                tvClassName.text = it.className?:""

                // The nine-grid is hidden when there are no works. Otherwise it gets a fresh
                // adapter built by initImgs.
                if(it.stuWorksList.isNullOrEmpty()){
                    nineGirdView?.visibility=View.GONE
                }else{

                    nineGirdView?.adapter = MyNineGridViewClickAdapter(
                        requireActivity(),
                        initImgs(it.stuWorksList)

                    )
                    nineGirdView?.visibility=View.VISIBLE
                }

                // States "0" and "2" render the same way. A sponsor sees "推选", or "已推选" when
                // electState is "1", and a non-sponsor sees "查看". State "1" shows "评分". Any other
                // value keeps the label from the layout.
                when(it.commentState){
                    "0"-> {
                        if("1"==it.ifSponsor){
                            btnOption?.text="推选"
                            // A null classScore counts as 0, so the button gets the grey style
                            // until a positive score arrives.
                            if((it.classScore?:0f) <= 0f){
                                btnOption.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                                btnOption.setTextColor(Color.parseColor("#aaaaaa"))
                            }else{
                                btnOption.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25)
                                btnOption.setTextColor(Color.parseColor("#222222"))
                            }
                            if("1"==it.electState){
                                btnOption?.text="已推选"
                            }else{
                                btnOption?.text="推选"
                            }
                        }else{
                            btnOption?.text="查看"
                        }

                    }
                    "1"-> {
                        btnOption?.text="评分"
                    }
                    "2"-> {
                        if("1"==it.ifSponsor){
                            btnOption?.text="推选"
                            if((it.classScore?:0f) <= 0f){
                                btnOption.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                                btnOption.setTextColor(Color.parseColor("#aaaaaa"))
                            }else{
                                btnOption.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25)
                                btnOption.setTextColor(Color.parseColor("#222222"))
                            }
                            if("1"==it.electState){
                                btnOption?.text="已推选"
                            }else{
                                btnOption?.text="推选"
                            }
                        }else{
                            btnOption?.text="查看"
                        }

                    }
                }

                btnOption.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // The target screen is chosen from the label set above, so the label
                        // strings and these comparisons must stay the same.
                        val btnStr = btnOption?.text.toString()
                        // The recommend label with no positive score only shows a toast and opens
                        // nothing.
                        if (btnStr=="推选"&&(it.classScore?:0f) <= 0f){
                            ToastUtils.showToast("请等待别的老师评分完成后再推选")
                            return
                        }
                        if(("评分"==btnStr)||("查看"==btnStr)){
                            val bundle = Bundle()
                            bundle.putString("id",bean?.id?:"")
                            bundle.putString("name",bean?.className)
                            mystartActivity(ClassStudentWorksPinhuaActivity::class.java, bundle)
                        }else if("推选"==btnStr){
                            val bundle = Bundle()
                            bundle.putString("id",bean?.id?:"")
                            bundle.putString("name",bean?.className)
                            mystartActivity(ClassStudentWorksTuixuanActivity::class.java, bundle)
                        }else{
                            val bundle = Bundle()
                            bundle.putString("id",bean?.id?:"")
                            bundle.putString("name",bean?.className)
                            mystartActivity(ClassStudentWorksSaihuaActivity::class.java, bundle)
                        }
                    }

                })


            }

            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }
        /**
         * Skips null works and works whose imgs is null. Only the first comma-separated URL is
         * used, for both the thumbnail and the large image; for "a.jpg,b.jpg" both are "a.jpg".
         */
        private fun initImgs(imgs: List<PaintingEvaluationBean.PaintingClassBean.WorksBean?>): java.util.ArrayList<ImageInfo> {
            val imageInfo = java.util.ArrayList<ImageInfo>()
            for (i in imgs.indices) {
                if(imgs[i]==null)
                    continue
                val img: String = imgs[i]?.imgs?:continue

                val info = ImageInfo()
                info.thumbnailUrl = img.split(",")[0]
                info.bigImageUrl = img.split(",")[0]
                imageInfo.add(info)
            }
            return imageInfo
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first page is reloaded only when both the request code and the result code are 101.
        if(101==requestCode&&101==resultCode){
            getSchoolPaintingEvaluationList(false)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(bean: MessageEvent) {
        val action: String? = bean.action
        // bean.obj is turned into a string, so a null obj becomes "null". A matching child gets
        // commentState "2", which renders through the "2" branch above. The break leaves only the
        // inner loop, so later groups are still searched.
        if (action == "CMD_PH") {//评画
            val id = "${bean.obj}"
            for (temp in list) {
               val classList = temp?.classList?:continue
                for (child in classList) {
                    val childId = child.id
                    if(id == childId){
                        child.commentState = "2"
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }

        }else if (action == "CMD_TJ") {//推荐
            // Setting electState to "1" makes a sponsor's button show "已推选" on the next bind.
            val id = "${bean.obj}"
            for (temp in list) {
                val classList = temp?.classList?:continue
                for (child in classList) {
                    val childId = child.id
                    if(id == childId){
                        child.electState = "1"
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }

        }

    }
}
