/*
 * Builds the courseware screen as swipeable tabs with a title strip. It reads the stored user to
 * choose three or four tab titles, depending on pxcwPermission. It creates one child fragment per
 * title and passes the title as its "type" argument. It then binds a MagicIndicator
 * CommonNavigator to the ViewPager so taps and swipes stay in sync. The screen opens on the last
 * tab.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducation.entity.LoginBeanEntity
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentCoursewareBinding
import com.zennedor.kingdomeducationstaff.view.MyIPagerIndicator
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.gson.GsonUtils
import com.common.myapplibrary.utils.SharedPreferencesUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CoursewareFragment : BaseFrament<FragmentCoursewareBinding>() {

    override fun findViewByLayout(): Int {
        return R.layout.fragment_courseware
    }

    override fun initView() {
        //控制沉浸式
        setImmerseLayout(false)
    }

    override fun initData() {
        initCommonNavigator()
    }

    private fun initCommonNavigator() {
        // The stored JSON is parsed into UserBean, and pxcwPermission is read from it directly, so
        // the parse must yield a user.
        val userStr = SharedPreferencesUtils.getParam("userInfo", "").toString()
        val user: LoginBeanEntity.UserBean = GsonUtils.gsonJson(
            userStr,
            LoginBeanEntity.UserBean::class.java
        )
        val pxcwPermission = user.pxcwPermission
        // Only the exact value "1" adds "官方培训" at the front. A null value is treated as "", which
        // gives three tabs.
        val titles = if ("1" == (pxcwPermission ?: ""))  arrayListOf(
            "官方培训",
            "标准课件",
            "校内课件",
            "教师备课"
        ) else  arrayListOf(
            "标准课件",
            "校内课件",
            "教师备课"
        )
        val list = ArrayList<Fragment>()
        for (title in titles) {
            // "教师备课" gets CoursePrepareListFragment and every other title gets CourseListFragment.
            // Each child reads the title back as its type.
            val fragment = if ("教师备课" == title) CoursePrepareListFragment() else CourseListFragment()

            val bundle = Bundle()
            bundle.putString("type", title)
            fragment.arguments = bundle
            list.add(fragment)
        }

        // childFragmentManager makes the pages belong to this fragment, so they live and die with
        // it.
        val adapter = CommonViewPagerAdapter(childFragmentManager, list)
        viewBinding.viewPager.adapter = adapter

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The index matches both titles and list, because the loop built the fragments in
            // title order.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = ScaleTransitionPagerTitleView(context)
                commonPagerTitleView.setNormalColor(Color.parseColor("#e4e4e4"))
                commonPagerTitleView.setSelectedColor(Color.WHITE)
                commonPagerTitleView.text = titles[index]
                commonPagerTitleView.textSize = 18f
                // Tapping a title moves the pager, and ViewPagerHelper keeps the indicator in
                // step.
                commonPagerTitleView.setOnClickListener {
                    viewBinding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getCount(): Int {
                return if (titles.isEmpty()) 0 else titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val myIPagerIndicator = MyIPagerIndicator(context)
                myIPagerIndicator.setmLineColor(ContextCompat.getColor(requireActivity(), R.color.orange))
                return myIPagerIndicator
            }
        }
        // Adjust mode spreads the titles evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        viewBinding.magicIndicator.setNavigator(commonNavigator)
        // The binding forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        if (!titles.isEmpty()) {
            // "教师备课" is last in both title lists, so the screen opens there. For example, four
            // titles give index 3 and three titles give index 2.
            viewBinding.viewPager.currentItem = titles.size - 1
        }
    }

    override fun addListener() {

    }

}
