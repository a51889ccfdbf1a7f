/*
 * Teacher home screen with five bottom tabs, plus the shared fragment swap that the schoolmaster
 * home also uses. fragments holds one instance per tab for the activity's lifetime, and current is
 * the one on show. showTab updates the tab buttons and asks switchFragment to hide current and
 * show the new fragment.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher

import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.Constants
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityMainBinding
import com.zennedor.kingdomeducationstaff.fragment.teacher.ClassFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.CoursewareFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.NewsFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.PersonalFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquareFragment
import com.zennedor.kingdomeducationstaff.utils.ViewTypeUtils
import com.common.myapplibrary.BaseActivity

/**
 * Teacher home: five tabs, each a fragment added once and then shown or hidden, so the tabs get
 * onHiddenChanged instead of being recreated.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val fragments = arrayOf<Fragment>(CoursewareFragment(), ClassFragment(), NewsFragment(),
        SquareFragment(), PersonalFragment())
    private var current: Fragment? = null

    override fun findViewByLayout(): Int = R.layout.activity_main

    override fun initView() {
        ViewTypeUtils.setViewType(Constants.JSHI)
    }

    override fun initData() {
        showTab(0)
    }

    override fun addListener() {
        viewBinding.btnNavHome.setOnClickListener { showTab(0) }
        viewBinding.btnNavTimetable.setOnClickListener { showTab(1) }
        viewBinding.btnNavNews.setOnClickListener { showTab(2) }
        viewBinding.btnNavHotline.setOnClickListener { showTab(3) }
        viewBinding.btnNavPersonal.setOnClickListener { showTab(4) }
    }

    private fun showTab(index: Int) {
        val tabs = arrayOf<CheckedTextView?>(viewBinding.btnNavHome, viewBinding.btnNavTimetable, null,
            viewBinding.btnNavHotline, viewBinding.btnNavPersonal)
        // Index 2 has no checked state; the news button is marked with isSelected instead, so
        // picking it unchecks all four other tabs.
        tabs.forEachIndexed { i, tab -> tab?.isChecked = i == index }
        viewBinding.btnNavNews.isSelected = index == 2
        current = switchFragment(this, current, fragments[index])
    }

    companion object {
        /** Shows [to] in the container R.id.layout, adding it the first time, and hides [from]. */
        fun switchFragment(activity: BaseActivity<*>, from: Fragment?, to: Fragment): Fragment {
            // Tapping the tab already on show returns early; otherwise the same fragment would be
            // both hidden and shown in one transaction.
            if (from === to) return to
            val transaction = activity.supportFragmentManager.beginTransaction()
            from?.let { transaction.hide(it) }
            if (to.isAdded) transaction.show(to) else transaction.add(R.id.layout, to)
            // commitNow applies the change before returning, so isAdded is already true on the
            // next call and a fragment is never added twice.
            transaction.commitNow()
            return to
        }
    }
}
