/*
 * Shows a paged list of the classes taking part in one painting activity, whose id arrives in the
 * launch extras under "id". getMoreClassListById fetches pages and either replaces or appends the
 * adapter's data, switching the multi-state container between success, empty and error views.
 * ClassListAdapter renders each class with a thumbnail grid of its works and one action button,
 * whose label depends on commentState, ifSponsor and electState; tapping it opens a different
 * screen for each label. EventBus messages posted from elsewhere patch a matching row's state in
 * place, so the list updates without a reload.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.square

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.square.ClassStudentWorksTuixuanActivity
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivitySquareClassparticipatingBinding
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PageBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.PaintingEvaluationBean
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 参与活动的班级列表
 */
class ClassParticipatingActivity : BaseActivity<ActivitySquareClassparticipatingBinding>() {

    /**
     * Created in initData before the first request; both the request callbacks and the event
     * handler read its data.
     */
    private lateinit var adapter: ClassListAdapter

    /**
     * One-based number of the last page requested; refresh resets it to 1 and load-more raises it
     * before the request is sent.
     */
    private var pageNum = 1
    private var pageSize = 10

    /**
     * Sent as the "actId" request parameter; stays empty if the launch extras lack "id".
     */
    private var actId = ""  //赛画活动id


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        intent?.extras?.let {
            actId = it.getString("id", "")
        }

        adapter = ClassListAdapter()
        viewBinding.layout.list.apply {
            adapter = this@ClassParticipatingActivity.adapter
        }
        // The first load goes through the refresh path, so pageNum starts at 1.
        getMoreClassListById(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMoreClassListById(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMoreClassListById(true)
            }
        })
    }

    /**
     * Builds one ImageInfo per work, skipping null works and works whose imgs is null, so the
     * result can be shorter than the input.
     */
    private fun initImgs(imgs : List<PaintingEvaluationBean.PaintingClassBean.WorksBean>): ArrayList<ImageInfo> {
        val list: ArrayList<ImageInfo> = ArrayList()
        imgs.forEach {item->
            if (item != null) {
                val str = item.imgs?:return@forEach
                val info = ImageInfo()
                // Only the first comma-separated URL is kept and is used for both sizes; for
                // example, "a.jpg,b.jpg" gives "a.jpg" as both the thumbnail and the large image.
                info.thumbnailUrl = str.split(",")[0]
                info.bigImageUrl = str.split(",")[0]
                list.add(info)
            }
        }
        return list
    }

    /**
     * 分页获取参与活动的班级列表
     *
     * @param isLoad 是否加载下一页
     */
    fun getMoreClassListById(isLoad: Boolean) {
        // For example, after pages 1 and 2 a load-more requests page 3, while a refresh requests
        // page 1 again.
        if (isLoad) pageNum++ else pageNum = 1
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["actId"] = actId  //赛画活动id
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getMoreClassListById(map),
            object : MyObserver<PageBean<PaintingEvaluationBean.PaintingClassBean>>() {
                override fun onSuccess(data: PageBean<PaintingEvaluationBean.PaintingClassBean>?) {
                    // The success view is shown first and is then replaced by the empty view when
                    // the merged data turns out empty.
                    viewBinding.layout.multiStateContainer.show(
                        SuccessState::class.java,
                        true
                    ) {
                    }
                    closeRefresh(viewBinding.layout.refreshLayout)
                    if (isLoad) adapter.addData(data?.list) else adapter.setData(data?.list)
                    if (adapter.data.isEmpty()){
                        viewBinding.layout.multiStateContainer.show(EmptyState::class.java,true){}
                    }
                    // A null page or a null isLastPage counts as not the last page, which leaves
                    // load-more enabled.
                    viewBinding.layout.refreshLayout.setNoMoreData(data?.isLastPage?:false)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.layout.refreshLayout)
                    ToastUtils.showToast(errorMsg)
                    // A failed load-more rolls the counter back, so if page 3 fails the next
                    // load-more asks for page 3 again. Only a failure on page 1 shows the error
                    // view, whose retry reloads page 1.
                    if (pageNum != 1) pageNum--
                    else viewBinding.layout.multiStateContainer.show(
                        ErrorState().apply {
                            retry(object :ErrorState.OnRetryClickListener{
                                override fun retry() {
                                    getMoreClassListById(false)
                                }
                            })
                        }
                    )
                }

            })
    }

    override fun findViewByLayout() = R.layout.activity_square_classparticipating

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Runs on the main thread, so changing adapter data and notifying the adapter here is done on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(bean: MessageEvent) {
        // "CMD_PH" carries a class id and sets that row's commentState to "2", which renders with
        // the same rules as "0".
        if (bean.action == "CMD_PH"){
            val id = bean.obj.toString()
            adapter.data.forEach {
                if (id == it.id){
                    it.commentState = "2"
                    adapter.notifyDataSetChanged()
                    // Because forEach is inline, this return leaves onEventMessage itself, so only
                    // the first row with a matching id is changed.
                    return
                }
            }
        }else if (bean.action == "CMD_TJ"){
            // "CMD_TJ" marks the matching class as elected, which changes its button label to
            // "已推选" on the next bind.
            val id = bean.obj.toString()
            adapter.data.forEach {
                if (id == it.id){
                    it.electState = "1"
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }
    /**
     * Inner class, so it can call the activity's initImgs and mystartActivity.
     */
    inner class ClassListAdapter : CommonRecyclerAdapter<PaintingEvaluationBean.PaintingClassBean>(this, R.layout.item_layout_square_pinhua){
        override fun convert(
            holder: CommonRecyclerHolder?,
            bean: PaintingEvaluationBean.PaintingClassBean?
        ) {
            val btnOption = holder?.getView<TextView>(R.id.btnOption)
            val nineGirdView = holder?.getView<NineGridView>(R.id.nineGirdView)
            // A null bean leaves the recycled row's views as they were.
            bean?.let { it ->
                holder?.setCircularImageByUrl(R.id.rivHead,it.classImgs)
                holder?.setText(R.id.tvClassName,it.className?:"")

                val item = it.stuWorksList
                // The grid is hidden when the class has no works.
                if (!item.isNullOrEmpty()){
                    val adapter = MyNineGridViewClickAdapter(
                        this@ClassParticipatingActivity,
                        initImgs(item)
                    )
                    nineGirdView?.setAdapter(adapter)
                    nineGirdView?.visibility = View.VISIBLE
                }else{
                    nineGirdView?.visibility = View.GONE
                }

                // Only "0", "1" and "2" are handled; any other value leaves the button's previous
                // text in place.
                when(it.commentState){
                    "0" -> {
                        if ("1" == it.ifSponsor){
                            btnOption?.text = "推选"
                            // A null classScore counts as 0, so unscored classes get the grey
                            // outline and grey text.
                            if ((it.classScore?:0f) <= 0){
                                btnOption?.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                                btnOption?.setTextColor(Color.parseColor("#aaaaaa"))
                            }else{
                                btnOption?.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25)
                                btnOption?.setTextColor(Color.parseColor("#222222"))
                            }
                            // This overrides the text set just above, so an elected class shows
                            // "已推选" whatever its score.
                            if ("1" == it.electState){
                                btnOption?.text = "已推选"
                            }else{
                                btnOption?.text = "推选"
                            }
                        }else{
                            btnOption?.text = "查看"
                        }
                    }
                    "1" -> {
                        // In state "1" the button only changes its text, without setting a
                        // background or a text color.
                        btnOption?.text = "评分"
                    }
                    "2" -> {
                        // Same rules as state "0": sponsors see the elect button, and everyone
                        // else sees "查看".
                        if ("1" == it.ifSponsor){
                            btnOption?.text = "推选"
                            if ((it.classScore?:0f) <= 0){
                                btnOption?.setBackgroundResource(R.drawable.shape_stroke_bg_grey_dp25)
                                btnOption?.setTextColor(Color.parseColor("#aaaaaa"))
                            }else{
                                btnOption?.setBackgroundResource(R.drawable.shape_stroke_bg_blank_dp25)
                                btnOption?.setTextColor(Color.parseColor("#222222"))
                            }
                            if ("1" == it.electState){
                                btnOption?.text = "已推选"
                            }else{
                                btnOption?.text = "推选"
                            }
                        }else{
                            btnOption?.text = "查看"
                        }
                    }
                }
                // The click handler chooses its target from the label the button shows at click
                // time, not from the bean's state fields.
                btnOption?.setOnClickListener(object :IClickListener{
                    override fun onClickView(v: View?) {
                        val text = btnOption?.text.toString()
                        if ("推选" == text){
                            // Electing is blocked with a toast until the class has a positive
                            // score, mirroring the grey styling applied during binding.
                            if ((it.classScore?:0f) <= 0){
                                ToastUtils.showToast("请等待别的老师评分完成后再推选")
                                return
                            }
                        }
                        if ("评分" == text || "查看" == text){
                            // Both scoring and viewing open the same screen, passing the class id
                            // (empty when null) and the class name.
                            mystartActivity(ClassStudentWorksPinhuaActivity::class.java, Bundle().apply {
                                putString("id",it.id?:"")
                                putString("name",it.className)
                            })
                        }else if ("推选" == text){
                            mystartActivity(ClassStudentWorksTuixuanActivity::class.java, Bundle().apply {
                                putString("id",it.id?:"")
                                putString("name",it.className)
                            })
                        }else{
                            mystartActivity(ClassStudentWorksSaihuaActivity::class.java, Bundle().apply {
                                putString("id",it.id?:"")
                                putString("name",it.className)
                            })
                        }
                    }
                })
            }
        }

    }
}
