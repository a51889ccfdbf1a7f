/*
 * Schoolmaster home screen with five bottom tabs. The five fragments are built once with the
 * activity, and current holds the one on show. showTab marks the chosen tab and hands the fragment
 * swap to the teacher screen's switchFragment, keeping the fragment it returns as current. Tab 0
 * is shown when data is first loaded, and each of the five buttons calls showTab with its own
 * index.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster

import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.Constants
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.activity.teacher.MainActivity
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzMainBinding
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzClassFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzCoursewareFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzNewsFragment
import com.zennedor.kingdomeducationstaff.fragment.schoolmaster.XzSquareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.PersonalFragment
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity

/**
 * Schoolmaster home: the same five-tab frame as the teacher's, with the schoolmaster's pages and the
 * shared personal page.
 */
class XzMainActivity : BaseActivity<ActivityXzMainBinding>() {
    private val fragments = arrayOf<Fragment>(XzCoursewareFragment(), XzClassFragment(), XzNewsFragment(),
        XzSquareFragment(), PersonalFragment())
    private var current: Fragment? = null

    override fun findViewByLayout(): Int = R.layout.activity_xz_main

    override fun initView() {
        // Sets the view type shared through ViewTypeUtils to the schoolmaster constant; the
        // teacher home sets its own constant instead.
        ViewTypeUtils.setViewType(Constants.XZHANG)
    }

    override fun initData() {
        showTab(0)
    }

    override fun addListener() {
        viewBinding.btnNavCourse.setOnClickListener { showTab(0) }
        viewBinding.btnNavTimetable.setOnClickListener { showTab(1) }
        viewBinding.btnNavNews.setOnClickListener { showTab(2) }
        viewBinding.btnNavHotline.setOnClickListener { showTab(3) }
        viewBinding.btnNavPersonal.setOnClickListener { showTab(4) }
    }

    private fun showTab(index: Int) {
        // The news tab has no checked state here. Its slot is null and it is marked through
        // isSelected instead, so index 2 unchecks every other tab and selects only the news
        // button.
        val tabs = arrayOf<CheckedTextView?>(viewBinding.btnNavCourse, viewBinding.btnNavTimetable, null,
            viewBinding.btnNavHotline, viewBinding.btnNavPersonal)
        tabs.forEachIndexed { i, tab -> tab?.isChecked = i == index }
        viewBinding.btnNavNews.isSelected = index == 2
        current = MainActivity.switchFragment(this, current, fragments[index])
    }
}
