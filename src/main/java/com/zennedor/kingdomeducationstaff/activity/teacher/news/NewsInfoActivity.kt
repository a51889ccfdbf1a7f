/*
 * Shows one notice, fetched by the id in the starting intent, along with who has and has not read
 * it. getMsgInfoById requests the notice. show fills the text views, loads the HTML body into a
 * web view, and builds both the image grid and an expandable list of read status. A null response
 * leaves the views untouched; a failure shows the message as a toast.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.news

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleExpandableListAdapter
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.adapter.MyNineGridViewClickAdapter
import com.zennedor.kingdomeducationstaff.databinding.ActivityNewsInfoBinding
import com.zennedor.kingdomeducationstaff.entity.MsgListBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.imageload.ImageLoadUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.lzy.ninegrid.ImageInfo

/**
 * 通知详情：标题、发布人、时间、班级、正文（HTML）、图片，以及家长的未读/已读名单。
 */
class NewsInfoActivity : BaseActivity<ActivityNewsInfoBinding>() {

    override fun findViewByLayout(): Int = R.layout.activity_news_info

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title, true)
    }

    override fun initData() {
        getMsgInfoById(intent?.extras?.getString("id", "") ?: "")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    private fun getMsgInfoById(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getMsgInfoById(map),
            object : MyObserver<MsgListBean>(this) {
                override fun onSuccess(data: MsgListBean?) {
                    data?.let { show(it) }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    private fun show(bean: MsgListBean) {
        viewBinding.tvTitle.text = bean.title ?: ""
        viewBinding.tvTeacherName.text = bean.publisherName ?: ""
        viewBinding.tvTime.text = bean.createTime ?: ""
        viewBinding.tvClassName.text = bean.classNames ?: ""
        // The null base URL leaves relative links unresolved; a missing body loads an empty page.
        viewBinding.tvContent.loadDataWithBaseURL(null, bean.content ?: "", "text/html", "utf-8", null)
        val imgs = bean.imgs ?: ""
        // A missing or empty image string hides the grid so it takes no space.
        if (TextUtils.isEmpty(imgs)) {
            viewBinding.nineGirdView.visibility = View.GONE
        } else {
            val infos = ArrayList<ImageInfo>()
            // Images come as one comma-separated string of URLs; each URL becomes a grid item
            // whose thumbnail and full image are the same.
            imgs.split(",").forEach { infos.add(ImageInfo().apply { thumbnailUrl = it; bigImageUrl = it }) }
            viewBinding.nineGirdView.setAdapter(MyNineGridViewClickAdapter(this, infos))
            viewBinding.nineGirdView.visibility = View.VISIBLE
        }
        // Two groups, 未读 and 已读, each listing the students (head, name) and the parent's relation/phone.
        val lists = listOf("未读" to (bean.unReadList ?: mutableListOf()), "已读" to (bean.haveReadList ?: mutableListOf()))
        // Group headers show the count in full-width brackets, e.g. 未读（3） for three entries.
        val groups = lists.map { mapOf("name" to "${it.first}（${it.second.size}）") }
        // children runs parallel to groups: index 0 is the unread list and index 1 the read list,
        // matching the adapter's group positions.
        val children = lists.map { group ->
            group.second.map { mapOf("name" to (it.stuName ?: ""), "relation" to (it.phoneNumRelation ?: "")) }
        }
        viewBinding.exList.setAdapter(object : SimpleExpandableListAdapter(this,
            groups, android.R.layout.simple_expandable_list_item_1, arrayOf("name"), intArrayOf(android.R.id.text1),
            children, R.layout.item_layout_news_read, arrayOf("name", "relation"), intArrayOf(R.id.tvName, R.id.tvRelation)) {
            // SimpleExpandableListAdapter binds only text, so the head image is loaded here after
            // the base view is bound. The image is looked up in lists with the same group and
            // child positions.
            override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
                super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent).also {
                    ImageLoadUtils.showImageViewCircle(this@NewsInfoActivity,
                        lists[groupPosition].second[childPosition].stuHeadImg, it.findViewById(R.id.rivHead))
                }
        })
    }
}
