/*
 * Shows two swipeable pages, the class list and the teacher list, and keeps two checkable buttons
 * in step with them. initData fills the ViewPager, and addListener wires the buttons and the page
 * listener. Tapping a button changes the current page. Each page change, by tap or swipe, then
 * re-checks the matching button through onPageSelected.
 */
package com.zennedor.kingdomeducationstaff.fragment.schoolmaster

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.FragmentXzClassBinding
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter

class XzClassFragment : BaseFrament<FragmentXzClassBinding>(), View.OnClickListener {
    override fun initView() {
        setImmerseLayout(viewBinding.layoutTop, false)
    }

    override fun initData() {
        // Page order is set here; onClick and onPageSelected rely on index 0 being the class list
        // and index 1 being the teacher list.
        initCommonNavigator()
    }

    override fun addListener() {
        viewBinding.btnClass.setOnClickListener(this)
        viewBinding.btnTeacher.setOnClickListener(this)
        viewBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only index 0 checks the class button, and any other index checks the teacher
                // button; with two pages, that means index 1.
                if (position==0)
                {
                    viewBinding.btnClass.isChecked=true
                    viewBinding.btnTeacher.isChecked=false
                }else{
                    viewBinding.btnClass.isChecked=false
                    viewBinding.btnTeacher.isChecked=true
                }
            }

        })
    }

    private fun initCommonNavigator() {
        val list: MutableList<Fragment>? = ArrayList()
        list?.add(XzClassListFragment())
        list?.add(XzClassTeacherListFragment())
        // childFragmentManager makes both pages children of this fragment, so their lifecycle
        // follows it.
        val adapter = CommonViewPagerAdapter(childFragmentManager, list)
        viewBinding.viewPager.adapter=adapter
    }

    override fun findViewByLayout(): Int = R.layout.fragment_xz_class

    override fun onClick(v: View?) {
        // Setting currentItem to the page already shown does not fire onPageSelected, so the
        // checked state is left as the button set it.
        when(v?.id)
        {
            R.id.btnClass->{
                viewBinding.viewPager.currentItem=0
            }
            R.id.btnTeacher->{
                viewBinding.viewPager.currentItem=1
            }
        }
    }

}
