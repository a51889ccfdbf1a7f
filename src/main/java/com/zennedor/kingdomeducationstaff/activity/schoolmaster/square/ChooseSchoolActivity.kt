/*
 * Shows a searchable list of branch campuses fetched from the server. Tapping a row opens
 * ChooseTeacherActivity with this screen's incoming extras plus that campus's id. initData creates
 * the adapter and then makes the first request. The search key and pull-to-refresh both call
 * getBranchSchoolList again, which reads the current search text as the "name" filter. Each
 * non-null response is passed whole to adapter.setData. The right title action returns result code
 * 101 to the caller and closes the screen.
 */
package com.zennedor.kingdomeducationstaff.activity.schoolmaster.square

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityXzSquareChooseBinding
import com.zennedor.kingdomeducationstaff.entity.ClassBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.zennedor.kingdomeducationstaff.utils.IClickListener
import com.zennedor.kingdomeducationstaff.utils.SoftInputUtils
import com.common.myapplibrary.BaseActivity
import com.common.myapplibrary.adapter.CommonRecyclerAdapter
import com.common.myapplibrary.adapter.CommonRecyclerHolder
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 广场-选择分校区
 */
class ChooseSchoolActivity : BaseActivity<ActivityXzSquareChooseBinding>() {

    /**
     * Assigned in initData. Any callback that reaches adapter before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DataListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
        // The onLoadMore callback below is empty, so only pull-to-refresh is enabled.
        viewBinding.layout.refreshLayout.setEnableLoadMore(false);
        viewBinding.etSearch.hint = "请输入分校区名称"
    }

    override fun initData() {
        adapter = DataListAdapter()
        viewBinding.layout.list.adapter = adapter

        // On first load the search box is empty, so the request is sent with name = "".
        getBranchSchoolList()
    }

    override fun addListener() {

        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2 {
            setResult(101)
            finish()
        }
        viewBinding.btnDel.setOnClickListener {
            // Clearing the text hides the delete button through onTextChanged but does not reload
            // the list. The old results stay until the next search or refresh.
            viewBinding.etSearch.setText("")
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the button's space in the layout, so the search box does not
                // shift when the button appears or disappears.
                viewBinding.btnDel.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Only the keyboard's search action is consumed (true). Other actions return false and get
        // the default editor handling.
        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击了搜索
                getBranchSchoolList()
                //隐藏软键盘
                SoftInputUtils.hideSoftInput(this, viewBinding.etSearch)
                return@OnEditorActionListener true
            }
            false
        })

        viewBinding.layout.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getBranchSchoolList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })

    }

    /**
     * 获取所有分校区
     */
    private fun getBranchSchoolList() {
        // Blank input is still sent as an empty "name" value rather than being left out of the
        // map.
        val s = viewBinding.etSearch.text.toString()

        val map = HashMap<String, String>()
        map["name"] = s
        HttpRequest.send(this, RetrofitUtils.getApiServer().getBranchSchoolList(map), object : MyObserver<List<ClassBean>>(this) {
            override fun onSuccess(data: List<ClassBean>?) {
                // The refresh indicator is closed on both success and failure, so a
                // pull-to-refresh never stays spinning.
                closeRefresh(viewBinding.layout.refreshLayout)
                // A null body leaves the previously shown list unchanged.
                if (data != null) {
                    adapter.setData(data)
                }
            }

            // On failure the list keeps its previous contents and only the error message is shown.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.layout.refreshLayout)
                ToastUtils.showToast(errorMsg)
            }

        })
    }

    override fun findViewByLayout(): Int {
        return R.layout.activity_xz_square_choose
    }


    inner class DataListAdapter : CommonRecyclerAdapter<ClassBean>(this, R.layout.item_xz_layout_square_chooseschool) {
        override fun convert(holder: CommonRecyclerHolder?, bean: ClassBean?) {
            val layout = holder?.getView<RelativeLayout>(R.id.layout)
            bean ?: return
            holder?.setText(R.id.tvSchoolName, bean.name ?: "")
            layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {
                    // The extras this activity was started with, including any "type", are passed
                    // on to the teacher screen. If there were no extras, bundle is null and no id
                    // is added. The teacher screen then keeps its campus id as "".
                    val bundle = intent?.extras
                    bundle?.putString("id", bean.id ?: "")
                    mystartActivity(ChooseTeacherActivity::class.java, bundle)
                }
            })
        }
    }

}
