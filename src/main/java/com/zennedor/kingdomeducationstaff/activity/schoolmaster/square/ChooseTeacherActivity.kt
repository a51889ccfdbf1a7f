/*
 * Lists the teachers of one campus, filtered by search text, and lets the user tick them as
 * judges. Ticks are written straight into ReleasePinhuaActivity.judgesMianList when the "type"
 * extra is "main", and into judgesList otherwise. Each entry is the string "name:id", and the same
 * string is built to check, add and remove an entry. initData reads the extras before the first
 * request so that campusId is set. The search action re-requests with the current text. No result
 * is set: the chosen judges stay in those shared lists after the screen finishes.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.square

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzSquareChooseBinding
import com.zennedor.kingdomeducationstaff.entity.schoolmaster.TeacherBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.SoftInputUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils

/**
 * 广场-选择教师
 */
class ChooseTeacherActivity : BaseActivity<ActivityXzSquareChooseBinding>() {

    //分校区的id
    private var id = ""
    //标识：如果是主评，取得是 judgesMianList 集合的值
    private var type = ""

    /**
     * Assigned in initData before the first request, whose success callback uses it.
     */
    lateinit var adapter: DataListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
        viewBinding.titleBar.setTitle("选择评委")
        viewBinding.etSearch.hint = "请输入教师名称"
    }

    override fun initData() {
        adapter = DataListAdapter()
        viewBinding.layout.list.adapter = adapter

        // If there are no extras, type and id both stay "". The selection then goes to judgesList,
        // and the request is sent with campusId = "".
        intent?.extras?.let {
            type = it.getString("type", "")
            id = it.getString("id", "")
        }

        getTeacherListById()
    }

    override fun addListener() {

        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2 {
            // Finishes without setResult. The selection is carried only by the shared lists on
            // ReleasePinhuaActivity.
            finish()
        }
        viewBinding.btnDel.setOnClickListener {
            viewBinding.etSearch.setText("")
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same show/hide rule for the clear button as on the campus screen. INVISIBLE
                // keeps its layout space.
                viewBinding.btnDel.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {}
        })

        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击了搜索
                getTeacherListById()
                //隐藏软键盘
                SoftInputUtils.hideSoftInput(this, viewBinding.etSearch)
                // Consumes only the search action. Other editor actions fall through with false.
                return@OnEditorActionListener true
            }
            false
        })

    }

    /**
     * 根据分校区id，获取教师
     */
    private fun getTeacherListById() {
        val s = viewBinding.etSearch.text.toString()

        val map = HashMap<String, String>()
        // Campus id taken from the extras. The name filter is the live search text and may be
        // empty.
        map["campusId"] = id
        map["name"] = s
        HttpRequest.send(this, RetrofitUtils.getApiServer().getTeacherListById(map), object : MyObserver<List<TeacherBean>>(this) {
            override fun onSuccess(data: List<TeacherBean>?) {
                if (data != null) {
                    // A null body leaves the current list as it is.
                    adapter.setData(data)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // On failure the previous list stays on screen and only the error message is
                // shown.
                ToastUtils.showToast(errorMsg)
            }

        })

    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_square_choose
    }


    inner class DataListAdapter : CommonRecyclerAdapter<TeacherBean>(this, R.layout.item_xz_layout_square_chooseteacher) {
        override fun convert(holder: CommonRecyclerHolder?, bean: TeacherBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            val ctvBox = holder?.getView<CheckedTextView>(R.id.ctvBox)
            // Null beans are skipped after the views are looked up, so a recycled row keeps
            // whatever it showed before.
            bean ?: return

            holder?.setCircularImageByUrl(R.id.rivHead, bean.headImg)
            holder?.setText(R.id.tvName, bean.name ?: "")
            holder?.setText(R.id.tvJob, bean.techName ?: "")

            // The key is the name, a colon and the id. For example, name "A" and id "7" give
            // "A:7". A null name gives "null:7", because Kotlin's nullable plus writes null as
            // text.
            if ("main" == type) {
                // The tick is rebuilt from the shared list on every bind, because rows are
                // recycled. Without this, a reused row would show another teacher's tick state.
                ctvBox?.isChecked = ReleasePinhuaActivity.judgesMianList.indexOf(bean.name + ":" + bean.id) != -1
            } else {
                ctvBox?.isChecked = ReleasePinhuaActivity.judgesList.indexOf(bean.name + ":" + bean.id) != -1
            }

            layout?.setOnClickListener {
                // Flips the box first, and the new state decides whether to add or remove. If the
                // box view is missing, nothing changes.
                ctvBox?.isChecked = !(ctvBox?.isChecked ?: false)

                if (ctvBox?.isChecked == true) {
                    if ("main" == type) {
                        // An entry is added only when the tick goes from unchecked to checked. A
                        // row already in the list at bind time shows checked, so tapping it
                        // removes the entry instead of adding it again.
                        ReleasePinhuaActivity.judgesMianList.add(bean.name + ":" + bean.id)
                    } else {
                        ReleasePinhuaActivity.judgesList.add(bean.name + ":" + bean.id)
                    }
                } else {
                    if ("main" == type) {
                        // Unticking removes the matching "name:id" string built the same way it
                        // was added.
                        ReleasePinhuaActivity.judgesMianList.remove(bean.name + ":" + bean.id)
                    } else {
                        ReleasePinhuaActivity.judgesList.remove(bean.name + ":" + bean.id)
                    }
                }

            }
        }
    }

}
