/*
 * Shows one course-change record as four ViewPager pages, with four status toggles above them.
 * initData reads the record id from the launching Intent and requests the record. On success,
 * processList supplies the data for each page, and its size becomes curStatus. curStatus then
 * decides how many toggles are checked, which page opens, and which toggles onClick lets the user
 * jump to. Until the request succeeds, curStatus is 0 and the pager has no adapter, so only the
 * first toggle responds.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalRecordinfoBinding
import com.zennedor.kingdomeducationstaff.entity.CourseFixRecordInfoBean
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoFileFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoImgtxtFragment
import com.zennedor.kingdomeducationstaff.fragment.teacher.RecordInfoShenheFragment
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.BaseFrament
import com.common.myapplibrary.adapter.CommonViewPagerAdapter
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils

class ChangeRecordInfoActivity : BaseActivity<ActivityPersonalRecordinfoBinding>(),View.OnClickListener {

    /**
     * Number of entries in the fetched processList, 0 until the response arrives. Toggle n
     * (counting from 1) switches pages only when curStatus is greater than n-1, so stages not yet
     * reached stay locked.
     */
    private var curStatus = 0
    /**
     * Record id from the Intent extras. It stays empty if the Activity was started without extras,
     * and it is sent unchanged as the request parameter.
     */
    private var id = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
    }

    override fun initData() {
        val bundle = intent?.extras
        if (bundle != null) {
            id = bundle.getString("id","")
        }
        // Runs after id is read, because the request parameter uses it.
        courseFixRecordInfo()
    }

    override fun addListener() {
        viewBinding.tvStatus1.setOnClickListener(this)
        viewBinding.tvStatus2.setOnClickListener(this)
        viewBinding.tvStatus3.setOnClickListener(this)
        viewBinding.tvStatus4.setOnClickListener(this)
        viewBinding.titleBar.setLeftLayoutClickListener{finish()}
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvStatus1 -> viewBinding.viewPager.currentItem = 0
            R.id.tvStatus2 -> {
                // Example: with curStatus 2, tvStatus2 opens page 1, while tvStatus3 is ignored
                // because 2 > 2 is false.
                if (curStatus>1){
                    viewBinding.viewPager.currentItem = 1
                }
            }
            R.id.tvStatus3 -> {
                if (curStatus>2){
                    viewBinding.viewPager.currentItem = 2
                }
            }
            R.id.tvStatus4 -> {
                if (curStatus>3){
                    viewBinding.viewPager.currentItem = 3
                }
            }
        }
    }

    /**
     * 获取记录详情
     */
    private fun courseFixRecordInfo(){
        val param = HashMap<String,String>()
        param["id"] = id
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().courseFixRecordInfo(param),
            object : MyObserver<CourseFixRecordInfoBean>(this){
                override fun onSuccess(data: CourseFixRecordInfoBean?) {
                    if (data != null){
                        val fragmentList = ArrayList<Fragment>()
                        // Always builds four fragments, however many process entries came back;
                        // page i receives processList[i] when that entry exists.
                        for (i in 0..3){
                            val frament: BaseFrament<*>
                            val bundle = Bundle()
                            when (i) {
                                0 -> {
                                    frament = RecordInfoImgtxtFragment()
                                }
                                // Pages 1 and 3 use the same fragment class and are told apart by
                                // the "type" argument, "1" or "3".
                                1,3 -> {
                                    bundle.putString("type",i.toString())
                                    frament = RecordInfoShenheFragment()
                                }
                                else -> {
                                    frament = RecordInfoFileFragment()
                                }
                            }
                            // If processList has fewer than i+1 entries, get(i) throws and the
                            // page is given null data instead. If processList itself is null, the
                            // safe call already yields null without throwing.
                            try {
                                bundle.putSerializable("data",data.processList?.get(i))
                            }catch (e:Exception){
                                bundle.putSerializable("data",null)
                            }
                            frament.arguments = bundle
                            fragmentList.add(frament)
                        }
                        viewBinding.viewPager.adapter = CommonViewPagerAdapter(supportFragmentManager,fragmentList)
                        // Example: a list of 3 entries gives curStatus 3, so the first three
                        // toggles are checked and the pager opens page 2.
                        curStatus = data.processList?.size?:0
                        // Counts above 3 fall to else, which checks all four toggles and shows the
                        // last page; 0 and 1 both check only the first toggle and show page 0.
                        when(curStatus){
                            0, 1 -> {
                                viewBinding.tvStatus1.isChecked = true
                                viewBinding.tvStatus2.isChecked = false
                                viewBinding.tvStatus3.isChecked = false
                                viewBinding.tvStatus4.isChecked = false
                                viewBinding.viewPager.currentItem = 0
                            }
                            2 -> {
                                viewBinding.tvStatus1.isChecked = true
                                viewBinding.tvStatus2.isChecked = true
                                viewBinding.tvStatus3.isChecked = false
                                viewBinding.tvStatus4.isChecked = false
                                viewBinding.viewPager.currentItem = 1
                            }
                            3 -> {
                                viewBinding.tvStatus1.isChecked = true
                                viewBinding.tvStatus2.isChecked = true
                                viewBinding.tvStatus3.isChecked = true
                                viewBinding.tvStatus4.isChecked = false
                                viewBinding.viewPager.currentItem = 2
                            }
                            else -> {
                                viewBinding.tvStatus1.isChecked = true
                                viewBinding.tvStatus2.isChecked = true
                                viewBinding.tvStatus3.isChecked = true
                                viewBinding.tvStatus4.isChecked = true
                                viewBinding.viewPager.currentItem = 3
                            }
                        }
                    }
                }

                // Only a toast is shown; the pager keeps no adapter and curStatus stays 0.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    ToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_recordinfo
    }


}
