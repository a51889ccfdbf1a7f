/*
 * Builds the principal's square screen: a ViewPager of five tabbed child fragments, a custom
 * MagicIndicator title bar, and a filter popup for the first tab. initView creates the popup, and
 * initData then builds the tabs and requests filter options. The filter options are requested
 * again each time the fragment is shown after being hidden. The page listener and the title clicks
 * keep the filter button and the current tab in sync. The popup field is lateinit, so any path
 * that touches it before initView has run throws UninitializedPropertyAccessException.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentSquareBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CampusSquareScreenBean
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquareFeedbackFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquarePinhuaFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquarePintaiSaihuaFragement
import com.zennedor.kingdomeducationstaff.fragment.teacher.SquareXiaoNeiSaihuaFragement
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupxzScreenSquare
import com.zennedor.kingdomeducationstaff.view.MyIPagerIndicator
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.DisplayUtil
import com.common.myapplibrary.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

//校长  广场
class XzSquareFragment : BaseFrament<FragmentSquareBinding>() {
    //筛选弹框
    private lateinit var popupxzScreenSquare: PopupxzScreenSquare

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)

        // The pager opens on index 0, the only tab that has a filter, so the button starts out
        // visible.
        viewBinding.btnScreen.visibility = View.VISIBLE


        // This must be created before getSchoolCampusSquareScreen writes its result into it or the
        // button click opens it.
        popupxzScreenSquare = PopupxzScreenSquare(requireActivity())
    }

    override fun initData() {
        initCommonNavigator()

        getSchoolCampusSquareScreen()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Filter data is fetched again on each reveal, so options changed on the server appear
        // without rebuilding the fragment.
        if (!hidden) {
            getSchoolCampusSquareScreen()
        }
    }

    override fun addListener() {
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Only the first tab, "校内广场", uses the filter popup, so the button is hidden for
                // the other four pages.
                if (position == 0) {
                    viewBinding.btnScreen.visibility = View.VISIBLE

                } else {
                    viewBinding.btnScreen.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        //设置点击事件
        viewBinding.btnScreen.setOnClickListener {
            popupxzScreenSquare.showPopupWindow()
        }
    }


    /*初始化 自定义导航栏*/
    private fun initCommonNavigator() {
        //标题数组
        val titles = arrayListOf("校内广场", "平台晒画", "校内晒画", "评画", "家长反馈")
        val list = ArrayList<Fragment>()

        // Titles both pick the page fragment and label the tabs, so list order and tab order stay
        // aligned by index.
        for (s in titles) {
            val frament: BaseFrament<*>
            frament = when (s) {
                "校内广场" -> {
                    XzSquareXiaoNeiFragment()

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
                else -> {

                    SquareFeedbackFragment()
                }
            }
            val bundle = Bundle()
            // Each child receives its own title under "type", so it can tell which tab it belongs
            // to.
            bundle.putString("type", s)
            frament.arguments = bundle
            list.add(frament)
        }
        val adapter = CommonViewPagerAdapter(childFragmentManager, list)
        // With five pages and a limit of 3, three pages on each side stay alive, so from index 2
        // all five are retained.
        viewBinding.viewPager.offscreenPageLimit = 3
        viewBinding.viewPager.adapter = adapter

        val navigator = CommonNavigator(requireActivity())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView: ScaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#e4e4e4")
                titleView.selectedColor = Color.WHITE
                // The index comes from the same titles list that the pager pages follow, so it
                // stays in range of getCount.
                titleView.text = titles[index]
                titleView.textSize = 18f
                titleView.setPadding(
                    0,
                    0,
                    DisplayUtil.dip2px(requireActivity(), 8.0f),
                    0
                )
                titleView.setOnClickListener {
                    // A tapped title drives the pager, and the bind call below reports the pager's
                    // moves back to the indicator.
                    viewBinding.viewPager.currentItem = index
                }
                return titleView
            }

            override fun getCount(): Int {
                // Both branches return the list size, which is 5 here.
                return if (titles.isEmpty()) 0 else titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = MyIPagerIndicator(context)

                indicator.setmLineColor(ContextCompat.getColor(requireActivity(), R.color.orange))

                return indicator
            }
        }

        // With adjust mode off, titles keep their own text widths and the bar can scroll, instead
        // of splitting the width equally.
        navigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)

    }

    override fun findViewByLayout(): Int {
        //绑定布局文件
        return R.layout.fragment_square
    }

    //获取学校校内广场筛选数据
    private fun getSchoolCampusSquareScreen() {
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getSchoolCampusSquareScreen(),
            object : MyObserver<CampusSquareScreenBean>() {
                override fun onSuccess(data: CampusSquareScreenBean?) {
                    // A null body is ignored, so the popup keeps any options it received earlier.
                    if (data != null) {
                        popupxzScreenSquare.setData(data)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                    // A failure only shows the server message, and the popup keeps its previous
                    // data.
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
