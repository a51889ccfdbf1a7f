/*
 * Principal's courseware screen. A view pager shows three pages, one per title, and each page is
 * an XzCourseListFragment given its title. The pager is driven by a tab strip of scaling title
 * views. A screen button opens the filter popup of the current page. The two courseware popups
 * share one classification request, and the training popup has its own. The popups must exist
 * before either request returns or the button is tapped, since both paths use the lateinit fields.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzCoursewareBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.CoursewareClassifBean
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TrainingClassifBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.popup.PopupxzScreenKejian
import com.zennedor.kingdomeducationstaff.popup.PopupxzScreenPeixun
import com.zennedor.kingdomeducationstaff.view.MyIPagerIndicator
import com.zennedor.kingdomeducationstaff.view.ScaleTransitionPagerTitleView
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

//校长  课件
class XzCoursewareFragment : BaseFrament<FragmentXzCoursewareBinding>() {
    /**
     * Everything is matched by index: tab i, page i, and the button's branches 0, 1 and else all
     * assume this order. Reordering titles needs the when in addListener changed too.
     */
    private val titles = arrayListOf("标准课件", "校内课件", "官方培训")
    //筛选弹框，按页
    private lateinit var popupBzkj: PopupxzScreenKejian
    private lateinit var popupXnkj: PopupxzScreenKejian
    private lateinit var popupPeixun: PopupxzScreenPeixun

    override fun findViewByLayout(): Int = R.layout.fragment_xz_courseware

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)
        // The two courseware popups are the same class, and the command string passed is the only
        // difference between them.
        popupBzkj = PopupxzScreenKejian(requireActivity(), "CMD_BZKJ")
        popupXnkj = PopupxzScreenKejian(requireActivity(), "CMD_XNKJ")
        popupPeixun = PopupxzScreenPeixun(requireActivity())
    }

    override fun initData() {
        initCommonNavigator()
        getCoursewareClassification()
        getTrainingClassification()
    }

    override fun addListener() {
        viewBinding.btnScreen.setOnClickListener {
            // Chooses by page index. Any index past 1 falls to the training popup, so a fourth
            // title would get it as well.
            when (viewBinding.viewPager.currentItem) {
                0 -> popupBzkj.showPopupWindow()
                1 -> popupXnkj.showPopupWindow()
                else -> popupPeixun.showPopupWindow()
            }
        }
    }

    private fun initCommonNavigator() {
        val list = ArrayList<Fragment>()
        for (title in titles) {
            // The page reads its title as "type" to pick its list and its filter event.
            list.add(XzCourseListFragment().apply { arguments = Bundle().apply { putString("type", title) } })
        }
        // childFragmentManager scopes the pages to this fragment, so they go away with it rather
        // than staying with the activity.
        viewBinding.viewPager.adapter = CommonViewPagerAdapter(childFragmentManager, list)

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#e4e4e4")
                titleView.selectedColor = Color.WHITE
                titleView.text = titles[index]
                titleView.textSize = 18f
                // Tapping a title moves the pager. The bind call below moves the tabs back in step
                // with it.
                titleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return titleView
            }

            // The tab count follows titles, matching the number of pages built above.
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = MyIPagerIndicator(context)
                indicator.setmLineColor(ContextCompat.getColor(requireActivity(), R.color.orange))
                return indicator
            }
        }
        // Adjust mode spreads the three titles evenly over the full width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        viewBinding.magicIndicator.navigator = commonNavigator
        // Relays the pager's scroll and selection events to the indicator, so the tabs follow
        // swipes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    //课件分类筛选数据
    private fun getCoursewareClassification() {
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getCoursewareClassification(),
            object : MyObserver<CoursewareClassifBean>() {
                override fun onSuccess(data: CoursewareClassifBean?) {
                    // The result is passed on even when it is null, and both courseware popups get
                    // the same one.
                    popupBzkj.setData(data)
                    popupXnkj.setData(data)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // A failure only shows a toast, and this request then sets no data on the
                    // popups.
                    ToastUtils.showToast(errorMsg)
                }
            })
    }

    //培训分类筛选数据
    private fun getTrainingClassification() {
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getTrainingClassification(),
            object : MyObserver<List<TrainingClassifBean>>() {
                override fun onSuccess(data: List<TrainingClassifBean>?) {
                    // Unlike the courseware result, a null list is dropped here, so the training
                    // popup is never given null.
                    data?.let { popupPeixun.setData(it) }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
