/*
 * Lists the attachment URLs of one course chapter for the category given in the "type" argument,
 * as videos or images. A sticky "CMD_KEJIAN" event with a CourseChapterBean picks the
 * comma-separated field that matches that category, appends its entries to datas and passes them
 * to the adapter. Each row loads its image with a watermark made from the logged-in user's campus
 * name and nickname. Tapping a row opens VideoActivity for the video category, or otherwise the
 * image preview at that row, with every image watermarked. Refresh and load-more are switched off
 * because the list comes only from the event.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.courseware.VideoActivity
import com.zennedor.kingdomeducationstaff.entity.CourseChapterBean
import com.zennedor.kingdomeducationstaff.entity.MessageEvent
import com.zennedor.kingdomeducationstaff.preview.ImagePreviewActivity
import com.zennedor.kingdomeducationstaff.utils.WatermarkUtils
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.databinding.LayoutListviewBinding
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.utils.FastDoubleClick
import com.common.myapplibrary.utils.SharedPreferencesUtils
import com.lzy.ninegrid.ImageInfo
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseJiaocanFragment : BaseFrament<LayoutListviewBinding>() {

    private lateinit var adapter: JaocanListAdapter
    /**
     * Entries are appended on every matching event and are never cleared here.
     */
    var datas: ArrayList<String?> = ArrayList()
    private var type = ""

    override fun initView() {
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        val args = arguments
        args?.let {
            // Must equal one of the four category labels checked in messageEvent. A missing
            // argument gives "", which matches no branch, so the list stays empty.
            type = it.getString("type", "")
        }
        adapter = JaocanListAdapter()
        viewBinding.list.adapter = adapter
        // After type and adapter, as a sticky event is delivered during registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun addListener() {
    }

    fun perviewImg(index: Int) {
        // The user is stored as a JSON string under "userInfo", and the cast expects the parse to
        // yield a UserBean.
        val param = SharedPreferencesUtils.getParam("userInfo", "")
        val bean = GsonUtils.gsonJson(
            param?.toString(),
            LoginBeanEntity.UserBean::class.java
        ) as LoginBeanEntity.UserBean
        //水印
        val waterMark = bean.campusName + "_" + bean.nickname
        // Every entry gets the same watermark tag and uses its URL as both the big image and the
        // thumbnail.
        val imageInfo: MutableList<ImageInfo?> = ArrayList<ImageInfo?>()
        for (i in datas.indices) {
            val info = ImageInfo()
            val path = datas[i]
            info.bigImageUrl = path
            info.thumbnailUrl = path
            info.tag = waterMark
            imageInfo.add(info)
        }
        //跳转到预览页面
        val bundle = Bundle()
        // imageInfo is an ArrayList, which is Serializable, so the cast holds for the list built
        // above.
        bundle.putSerializable("IMAGE_INFO", imageInfo as Serializable)
        // index is a position in datas, and it lines up with the rows because the adapter was
        // given datas itself.
        bundle.putInt("CURRENT_ITEM", index)
        bundle.putString("form", "kejian")
        mystartActivity(ImagePreviewActivity::class.java, bundle)
        // Zero enter and exit animations open the preview without a transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun messageEvent(messageEvent: MessageEvent) {
        if ("CMD_KEJIAN" == messageEvent.action) {
            if (messageEvent.obj != null) {
                val bean: CourseChapterBean = messageEvent.obj as CourseChapterBean
                // Each branch reads a different field and needs an exact label match. For example,
                // with type "学生作品" and studentWorks "x,y", two entries are added.
                when(type){
                    "视频课件"->{
                        val query = bean.videoCourseware ?: ""
                        if (!TextUtils.isEmpty(query)) {
                            // split keeps empty pieces, so "a,,b" adds three entries, one of them
                            // an empty string.
                            datas.addAll(query.split(","))
                            adapter.setData(datas)
                        }
                    }
                    "学生作品"->{
                        val query = bean.studentWorks ?: ""
                        if (!TextUtils.isEmpty(query)) {
                            datas.addAll(query.split(","))
                            adapter.setData(datas)
                        }
                    }
                    "导课课件"->{
                        val query = bean.guidedCourseware ?: ""
                        if (!TextUtils.isEmpty(query)) {
                            datas.addAll(query.split(","))
                            adapter.setData(datas)
                        }
                    }
                    "文本教参"->{
                        val query = bean.textTeachRefer ?: ""
                        if (!TextUtils.isEmpty(query)) {
                            datas.addAll(query.split(","))
                            adapter.setData(datas)
                        }
                    }
                }
            }
        }
    }

    override fun findViewByLayout(): Int {
        return R.layout.layout_listview
    }

    private inner class JaocanListAdapter :
        CommonRecyclerAdapter<String?>(requireActivity(), R.layout.item_layout_courseware_content) {
        override fun convert(holder: CommonRecyclerHolder?, t: String?) {
            val layout = holder?.getView(R.id.layout) as FrameLayout?
            val ivPlay = holder?.getView(R.id.ivPlay) as ImageView?
            val ivImg = holder?.getView(R.id.rivImg) as ImageView?
            ivPlay?.visibility = if (type == "视频课件") View.VISIBLE else View.GONE
            layout?.setOnClickListener {
                // Taps that FastDoubleClick reports as a rapid repeat are ignored.
                if (FastDoubleClick.isFastDoubleClick()) return@setOnClickListener
                if (type == "视频课件") {
                    val bundle = Bundle()
                    bundle.putString("url", t)
                    mystartActivity(VideoActivity::class.java, bundle)
                } else {
                    // Falls back to position 0 when the holder is null.
                    perviewImg(holder?.listPosition ?: 0)
                }
            }

            // The stored user is parsed again each time a row is bound.
            val param = SharedPreferencesUtils.getParam("userInfo", "")
            val bean = GsonUtils.gsonJson(
                param?.toString(),
                LoginBeanEntity.UserBean::class.java
            ) as LoginBeanEntity.UserBean
            //水印
            val waterMark = bean.campusName + "_" + bean.nickname
            // t is the row's URL, video or image alike, and it is shown in ivImg together with the
            // watermark text.
            WatermarkUtils.showWaterMarkImageView(requireActivity(), t, waterMark, ivImg, true)
        }
    }

}
