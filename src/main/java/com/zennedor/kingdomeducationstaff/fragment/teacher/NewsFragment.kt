/*
 * Teacher's message screen. It loads nothing, so initData is empty. Each of four buttons opens
 * NewsListActivity through openList, passing a fixed code from "1" to "4" and a fixed title.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.os.Bundle
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.news.NewsListActivity
import com.zennedor.kingdomeducationstaff.databinding.FragmentNewsBinding
import com.common.myapplibrary.BaseFrament

//教师  消息：每类消息进入其列表，type 与 title 即列表的 teaType 与标题
class NewsFragment : BaseFrament<FragmentNewsBinding>() {

    override fun findViewByLayout(): Int = R.layout.fragment_news

    override fun initView() {
        setImmerseLayout(viewBinding.title, true)
    }

    override fun initData() {
    }

    override fun addListener() {
        viewBinding.btnBanjiNews.setOnClickListener { openList("1", "班级通知") }
        viewBinding.btnHuifuNews.setOnClickListener { openList("2", "家长回复") }
        viewBinding.btnXiaoneiNews.setOnClickListener { openList("3", "校内通知") }
        viewBinding.btnShenheNews.setOnClickListener { openList("4", "审核通知") }
    }

    /**
     * The keys "type" and "title" are how the list screen receives them, so renaming either here
     * needs the same change where they are read. The codes are passed as strings, not ints.
     */
    private fun openList(type: String, title: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("title", title)
        mystartActivity(NewsListActivity::class.java, bundle)
    }
}
