/*
 * Shows the support contact channels fetched from the server in an expandable list that stays
 * fully open: each group is a channel type ("phone", "wechat" or "qq") and its children are that
 * channel's numbers. initData creates the adapter and then starts the request; onSuccess loads the
 * adapter and expands every group, and the group click listener stops them from collapsing. Each
 * group row and each child row inflates the same item layout and shows either its title part or
 * its content part. A child's button either opens the call dialog through CallPhoneUtils or copies
 * the number to the clipboard and shows a toast.
 */
package com.zennedor.kingdomeducationstaff.activity.teacher.personal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zennedor.kingdomeducationstaff.R
import com.zennedor.kingdomeducationstaff.databinding.ActivityPersonalKefuBinding
import com.zennedor.kingdomeducationstaff.entity.CustomererviceBean
import com.zennedor.kingdomeducationstaff.http.HttpRequest
import com.zennedor.kingdomeducationstaff.http.RetrofitUtils
import com.common.myapplibrary.network.MyObserver
import com.common.myapplibrary.utils.CallPhoneUtils
import com.common.myapplibrary.utils.ToastUtils

/**
 * 联系客服
 */

class PersonalKefuActivity : com.common.myapplibrary.BaseActivity<ActivityPersonalKefuBinding>() {

    override fun findViewByLayout(): Int {
        return R.layout.activity_personal_kefu
    }

    /**
     * Assigned in initData before the request starts, because the onSuccess callback writes into
     * it.
     */
    private lateinit var adapter:KefuAdapter
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layout_title,true)
    }
    override fun initData() {
        adapter = KefuAdapter();
        val exList = viewBinding.exList
        exList.setAdapter(adapter)

        getCustomerervice()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.exList.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener{
            override fun onGroupClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                id: Long
            ): Boolean {
                // Returning true consumes the click, so tapping a header never collapses the
                // groups that onSuccess expanded.
                return true
            }

        })

    }

    /**
     * An inner class, so it can use the activity's layoutInflater and copyContentToClipboard.
     */
    private inner class KefuAdapter:BaseExpandableListAdapter(){
        private val datas = ArrayList<CustomererviceBean>()

        /**
         * Replaces the whole list rather than appending to it, then redraws the list.
         */
        fun setData(list: List<CustomererviceBean>){
            datas.clear()
            datas.addAll(list)
            notifyDataSetChanged()
        }
        override fun getGroupCount(): Int {
            return datas.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // A group whose customerServiceList is null shows zero children.
            return datas[groupPosition].customerServiceList?.size?:0
        }

        override fun getGroup(groupPosition: Int): Any? {
            return null
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return null
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val layoutInflater = layoutInflater
            // A fresh view is inflated on every call, without using convertView.
            val view = layoutInflater.inflate(R.layout.item_layout_personal_kefu, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val layoutTitle = view.findViewById<LinearLayout>(R.id.layoutTitle)
            val layoutContent = view.findViewById<RelativeLayout>(R.id.layoutContent)
            // A group row shows only the title part of the shared layout.
            layoutTitle.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
            //赋值
            when(datas[groupPosition]?.type){
                "phone"->{
                    // A type other than the three listed leaves tvTitle with the text the layout
                    // gives it.
                    tvTitle.text = "平台电话"
                }
                "wechat"->{
                    tvTitle.text = "微信"
                }
                "qq"->{
                    tvTitle.text = "QQ"
                }
            }

            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val layoutInflater = layoutInflater
            val view = layoutInflater.inflate(R.layout.item_layout_personal_kefu, null)
            val btnCall = view.findViewById<TextView>(R.id.btnCall)
            val layoutTitle = view.findViewById<LinearLayout>(R.id.layoutTitle)
            val layoutContent = view.findViewById<RelativeLayout>(R.id.layoutContent)
            val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
            val tvRemarks = view.findViewById<TextView>(R.id.tvRemarks)
            layoutTitle.visibility = View.GONE
            // A child row hides the title part and shows the number part instead.
            layoutContent.visibility = View.VISIBLE
            //赋值
            val customereviceBean = datas[groupPosition]
            // childPosition stays below the size that getChildrenCount reported for this group, so
            // the get is in range.
            val numberBean = customereviceBean?.customerServiceList?.get(childPosition)
            tvNumber?.text = numberBean?.number?:""
            // Remarks are wrapped in parentheses; a null value shows as "()".
            tvRemarks?.text = "(${numberBean?.remarks?:""})"
            when(datas[groupPosition]?.type){
                "phone"->{
                    btnCall.text = "点击拨打"
                }
                "wechat","qq"->{
                    btnCall.text = "复制"
                }
            }
            btnCall.setOnClickListener {
                // The action depends on position, not type: the first group opens the call dialog,
                // and every other group copies the displayed number.
                if(groupPosition == 0){
                    CallPhoneUtils.getInstent(this@PersonalKefuActivity).showDialogPhone(tvNumber.text.toString())
                }else{
                    //复制
                    copyContentToClipboard(tvNumber.text.toString())
                }
            }


            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }

    }

    /**
     * Puts the text on the clipboard as a plain-text clip, then tells the user what was copied.
     */
    private fun copyContentToClipboard(content: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("成功将${content}复制到剪切板")
    }

    private fun getCustomerervice(){
        // The result comes back through MyObserver, with either onSuccess or onFailure.
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCustomerervice(),object : MyObserver<List<CustomererviceBean>>(){
            override fun onSuccess(data: List<CustomererviceBean>?) {
                if(data != null){
                    adapter.setData(data)
                    // Counts the groups to expand, in the same order setData stored them; for
                    // example, three beans expand groups 0, 1 and 2.
                    var i =0
                    for(bean in data){
                        viewBinding.exList.expandGroup(i)
                        i++
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // On failure the list keeps whatever it showed before, and only the message is
                // shown.
                ToastUtils.showToast(errorMsg)
            }

        })
    }
}
