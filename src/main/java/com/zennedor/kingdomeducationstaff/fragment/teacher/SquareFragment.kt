/*
 * Builds a tabbed screen with five fixed title strings, each mapped to its own child fragment that
 * receives its title as the "type" argument. The child fragments go into a pager adapter, and a
 * CommonNavigator tab bar is built over the same title list. ViewPagerHelper then links the tab
 * bar to the pager, so tab index and page index stay the same because both come from the titles'
 * order.
 */
package com.zennedor.kingdomeducationstaff.fragment.teacher

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquareBinding
import com.zennedor.kingdomeducationstaff.view.MyIPagerIndicator
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.utils.DisplayUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class SquareFragment : BaseFrament<FragmentSquareBinding>() {
    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)
    }

    override fun initData() {
        //初始化标签导航
        initCommonNavigator()
    }

    override fun addListener() {

    }

    /**
     * 初始化标签导航及对应的页面
     */
    private fun initCommonNavigator() {
        val titles = arrayListOf<String>(
            "校内广场",
            "平台晒画",
            "校内晒画",
            "评画",
            "家长反馈",
        )
        val list: MutableList<Fragment> = ArrayList()
        for (s in titles) {
            // Any title without a branch falls back to SquareXiaoNeiFragment, so adding a title
            // without a branch silently reuses that page.
            val frament = when (s) {
                "校内广场" -> {
                    SquareXiaoNeiFragment()
                }

                "平台晒画" -> {
                    SquarePintaiSaihuaFragement()
                }

                "校内晒画" -> {
                    SquareXiaoNeiSaihuaFragement()
                }

                "评画" -> {
                    SquarePinhuaFragment()
                }

                "家长反馈" -> {
                    SquareFeedbackFragment()
                }

                else -> SquareXiaoNeiFragment()
            }
            // Each child reads its own title back from the "type" argument.
            val bundle = Bundle()
            bundle.putString("type", s)
            frament.arguments = bundle
            list.add(frament)
        }
        // The child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity.
        val adapter = CommonViewPagerAdapter(childFragmentManager, list)
        viewBinding.viewPager.setOffscreenPageLimit(3)
        viewBinding.viewPager.setAdapter(adapter)
        val navigator = CommonNavigator(requireActivity())
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            // The index here matches the pager index, so titles[index] labels the page at that
            // index and a click jumps to it.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ScaleTransitionPagerTitleView(context)
                view.normalColor = Color.parseColor("#e4e4e4")
                view.selectedColor = Color.WHITE
                view.setText(titles.get(index))
                view.setTextSize(18f)
                // The 10dp right gap is converted to pixels for the current screen density.
                view.setPadding(0, 0, DisplayUtil.dip2px(requireActivity(), 10f), 0)
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        viewBinding.viewPager.setCurrentItem(index)
                    }
                })
                return view
            }

            override fun getCount(): Int {
                return if (titles.isEmpty()) 0 else titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = MyIPagerIndicator(context)
                indicator.setmLineColor(ContextCompat.getColor(requireActivity(), R.color.orange))
                return indicator
            }
        })
        // With adjust mode off, tabs keep their own width and scroll, instead of being stretched
        // to fill the bar.
        navigator.setAdjustMode(false)
        viewBinding.magicIndicator.setNavigator(navigator)
        // Binding makes pager scrolls move the indicator; tab clicks move the pager through the
        // listener above.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        // This later call replaces the limit of 3 set earlier, so all five pages stay alive
        // (current page plus up to five on each side).
        viewBinding.viewPager.setOffscreenPageLimit(5)

    }

    override fun findViewByLayout(): Int {
        return R.layout.fragment_square
    }
}
