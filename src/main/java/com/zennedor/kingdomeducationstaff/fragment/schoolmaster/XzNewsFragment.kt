/*
 * Principal's message screen. It loads nothing, so initData is empty. Each of three buttons opens
 * XzNewsListActivity through openList, passing a fixed code from "1" to "3" and a fixed title.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.os.Bundle
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.schoolmaster.news.XzNewsListActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzNewsBinding
import com.common.myapplibrary.BaseFrament

//校长  消息：每类消息进入其列表，type 与 title 即列表的 priType 与标题
class XzNewsFragment : BaseFrament<FragmentXzNewsBinding>() {

    override fun findViewByLayout(): Int = R.layout.fragment_xz_news

    override fun initView() {
        setImmerseLayout(viewBinding.title, true)
    }

    override fun initData() {
    }

    override fun addListener() {
        viewBinding.btnXzHuifuNews.setOnClickListener { openList("1", "未回复通知") }
        viewBinding.btnFankuiNews.setOnClickListener { openList("2", "家长投诉") }
        viewBinding.btnXzShenheNews.setOnClickListener { openList("3", "班级通知审核") }
    }

    /**
     * The keys "type" and "title" are how the list screen receives them, so renaming either here
     * needs the same change where they are read. The codes go as strings, not ints.
     */
    private fun openList(type: String, title: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("title", title)
        mystartActivity(XzNewsListActivity::class.java, bundle)
    }
}
