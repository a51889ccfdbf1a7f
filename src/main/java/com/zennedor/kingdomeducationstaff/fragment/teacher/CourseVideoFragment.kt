/*
 * Shows the video items of one course chapter in a list and plays the one the user taps. The list
 * is filled only by a sticky EventBus "CMD_KEJIAN" event that carries a CourseChapterBean. The
 * "type" argument, read in initData before registration, decides whether that event fills the list
 * and whether play icons show. A tap sends the item's videoId to the play-info API and opens
 * VideoActivity with the first returned URL. Registration happens in initData once the adapter
 * exists, and unregistration happens in onDestroy.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.VideoActivity
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.entity.PlayUrlInfoBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.common.myapplibrary.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseVideoFragment : BaseFrament<LayoutListviewBinding>() {

    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }

    override fun initView() {
        // Both gestures are off because content arrives only through messageEvent.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    private lateinit var adapter: JaocanListAdapter

    override fun initData() {
        arguments?.let {
            // A missing bundle or key leaves type as "", which matches no check below, so the list
            // stays empty and no play icon shows.
            type = it.getString("type","")
        }

        adapter = JaocanListAdapter()
        viewBinding.list.adapter = adapter
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it already exists. It comes after type and adapter, as a sticky event is delivered
        // during registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The initializer runs at construction, before initData overwrites it, so type is never unset
     * when an event or a bind reads it.
     */
    private var type = ""

    /**
     * It is an inner class so it can read type and call getPalyUrl. Its constructor calls
     * requireActivity(), so it can only be built while the fragment is attached, as it is in
     * initData.
     */
    inner class JaocanListAdapter() : CommonRecyclerAdapter<CourseChapterBean.VideoInfoBean>(requireActivity(),R.layout.item_layout_courseware_content) {
        override fun convert(holder: CommonRecyclerHolder?, bean: CourseChapterBean.VideoInfoBean?) {
            // With a null holder all three views are null, and the safe calls below skip them.
            val layout = holder?.getView(R.id.layout) as FrameLayout?
            val ivPlay = holder?.getView(R.id.ivPlay) as ImageView?
            val img = holder?.getView(R.id.rivImg) as ImageView?
            ivPlay?.visibility = if ("视频课件" == type){
                View.VISIBLE
            } else {
                View.GONE
            }
            bean?.apply {
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // The bean carries only an id, so the playable URL is fetched over the
                        // network on each tap.
                        getPalyUrl(bean.videoId)
                    }
                })

                // The stored login JSON is parsed for each bound row, and the watermark is drawn
                // over the bean's cover image.
                val userInfo = SharedPreferencesUtils.getParam("userInfo", "")
                val user = GsonUtils.gsonJson(
                    userInfo?.toString(), LoginBeanEntity.UserBean::class.java
                )

                // For example, campusName "A" and nickname "B" give the watermark "A_B".
                var watermark = "${user.campusName}_${user.nickname}"
                WatermarkUtils.showWaterMarkImageView(requireActivity(), cover, watermark, img,true)
            }
        }
    }

    var datas = ArrayList<CourseChapterBean.VideoInfoBean>()

    override fun onDestroy() {
        super.onDestroy()
        // This guard mirrors the one in initData, so unregistering without a registration never
        // happens.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus 消息接收
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun messageEvent(messageEvent: MessageEvent) {
        // Because the subscription is sticky, the last event posted before registration arrives
        // during register(). Delivery is on the main thread, and any other action is ignored.
        when (messageEvent.action) {
            "CMD_KEJIAN" -> {
                messageEvent.obj?.let {
                    // An obj that is not a CourseChapterBean throws ClassCastException here.
                    val chapter = it as CourseChapterBean
                    // Fragments of any other type drop the event, so only the video tab shows
                    // chapter videos.
                    if ("视频课件" == type){
                        chapter.videoCoursewareList?.let {
                            if (it.isNotEmpty()){
                                // Each event replaces the contents of datas. Null or
                                // empty lists leave the adapter unchanged.
                                datas.clear()
                                datas.addAll(it)
                                adapter.setData(datas)
                            }
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    internal fun getPalyUrl(videoId: String?) {
        val map = HashMap<String,String>()
        // A null videoId is sent as an empty string rather than omitted.
        map["videoId"] = videoId ?: ""
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getVideoPlayInfo(map),object: MyObserver<PlayUrlInfoBean>(requireActivity()){
            override fun onSuccess(data: PlayUrlInfoBean?) {
                data?.let {
                    it.playInfoList?.let {
                        if (it.isNotEmpty()){
                            // Only the first play entry is used. A null or empty list, or null
                            // data, ends silently with no navigation and no message.
                            val playUrlBean = it[0]
                            // A null playURL is passed on as "", so VideoActivity still opens.
                            val url = playUrlBean?.playURL ?: ""
                            val bundle = Bundle()
                            bundle.putString("url",url)
                            mystartActivity(VideoActivity::class.java,bundle)
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // Failures only show a toast with the error message, and nothing else changes.
                ToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun addListener() {

    }

}
